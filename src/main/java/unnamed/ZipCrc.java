/*
 * Computes a CRC-32 over a zip file's central directory. findEndRecord locates the
 * end-of-central-directory record and reads the directory's size and offset. computeCrc then
 * hashes exactly that byte range. The file is opened read-only and closed by try-with-resources.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipCrc {

    static class CentralDirectoryLocation {
        public long offset;
        public long size;

        public CentralDirectoryLocation() {}
    }

    public static long computeZipCrc(File zipFile) throws IOException {

        try (RandomAccessFile zipFileHandle = new RandomAccessFile(zipFile, "r")) {

            CentralDirectoryLocation centralDirectoryLocation = findEndRecord(zipFileHandle);

            return computeCrc(zipFileHandle, centralDirectoryLocation);

        }
    }

    public static CentralDirectoryLocation findEndRecord(RandomAccessFile raf) throws IOException {

        int sigAos = 0x06054b50;

        // The end record is at least 22 bytes long, so scanning starts 22 bytes before the end; a
        // 100-byte file starts at 78.
        long scanOffset = raf.length() - 22;

        if (scanOffset < 0)
            throw new ZipException("File too short to be a zip file: " + raf.length());

        // The zip comment after the record is at most 65535 bytes, so the backward scan is
        // bounded.
        long stopOffset = scanOffset - 65536;

        if (stopOffset < 0)
            stopOffset = 0;

        // readInt is big-endian but zip fields are little-endian, so the signature is
        // byte-reversed before comparing.
        int endSigAos = Integer.reverseBytes(sigAos);

        while (true) {

            raf.seek(scanOffset);

            if (raf.readInt() == endSigAos)
                break;

            scanOffset--;

            if (scanOffset < stopOffset)
                throw new ZipException("End Of Central Directory signature not found");
        }

        raf.skipBytes(2); // Skip disk number
        raf.skipBytes(2); // Skip disk with central dir
        raf.skipBytes(2); // Number of central directory entries on this disk
        raf.skipBytes(2); // Number of central directory entries total

        CentralDirectoryLocation locator = new CentralDirectoryLocation();

        // Size and offset are little-endian 32-bit values, masked so they stay unsigned.
        locator.size = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
        locator.offset = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;

        return locator;
    }

    public static long computeCrc(RandomAccessFile raf, CentralDirectoryLocation locator) throws IOException {

        CRC32 crc = new CRC32();

        long bytesWritten = locator.size;

        raf.seek(locator.offset);

        // Reads in 16 KiB chunks, so a 40000-byte directory takes 16384, 16384 and 7232 bytes.
        int i = (int) Math.min(16384L, bytesWritten);

        byte[] buff = new byte[16384];

        int val = raf.read(buff, 0, i);

        while (val != -1) {

            crc.update(buff, 0, val);

            bytesWritten -= val;

            // A size of 0 reads zero bytes and stops here, returning the CRC of nothing, which is
            // 0.
            if (bytesWritten == 0)
                break;

            val = raf.read(buff, 0, (int) Math.min(16384L, bytesWritten));
        }

        return crc.getValue();
    }
}
