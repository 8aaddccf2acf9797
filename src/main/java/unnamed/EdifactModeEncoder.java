package unnamed;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

public final class EdifactModeEncoder implements ModeEncoder {
    public EdifactModeEncoder() {
    }

    public int getEncodingMode() {
        return 4;
    }

    @Override
    public void encode(DataMatrixEncoderContext dataMatrixEncoderContext) {
        StringBuilder stringBuilder = new StringBuilder();
        while (dataMatrixEncoderContext.hasMoreChars()) {
            EdifactModeEncoder.encodeChar(dataMatrixEncoderContext.getCurrentChar(), stringBuilder);
            dataMatrixEncoderContext.pos++;
            if (stringBuilder.length() >= 4) {
                dataMatrixEncoderContext.appendString(packChars(stringBuilder, 0));
                stringBuilder.delete(0, 4);
                if (HighLevelEncoder.lookAheadTest(dataMatrixEncoderContext.getMessage(), dataMatrixEncoderContext.pos, this.getEncodingMode()) != this.getEncodingMode()) {
                    dataMatrixEncoderContext.setEncodeMode(0);
                    break;
                }
            }
        }
        stringBuilder.append('\u001f');
        EdifactModeEncoder.encodeLastChunk(dataMatrixEncoderContext, stringBuilder);
    }

    public static void encodeLastChunk(DataMatrixEncoderContext dataMatrixEncoderContext, CharSequence charSequence) {
        try {
            int count = charSequence.length();
            if (count != 0) {
                if (count == 1) {
                    dataMatrixEncoderContext.updateSymbolInfo();
                    int capacity = dataMatrixEncoderContext.getSymbolInfo().getDataCapacity();
                    int codewordCount = dataMatrixEncoderContext.getCodewordCount();
                    boolean fitsAlready = dataMatrixEncoderContext.getRemainingCount() == 0 && capacity - codewordCount <= 2;
                    if (fitsAlready) return;
                }
                if (count > 4) {
                    throw new IllegalStateException("Count must not exceed 4");
                }
                int restChars = count - 1;
                String encoded = EdifactModeEncoder.packChars(charSequence, 0);
                // When set, the leftover characters are handed back for another mode.
                boolean fallBack = !dataMatrixEncoderContext.hasMoreChars() && restChars <= 2;
                if (restChars <= 2) {
                    dataMatrixEncoderContext.updateSymbolInfoForLength(dataMatrixEncoderContext.getCodewordCount() + restChars);
                    int available = dataMatrixEncoderContext.getSymbolInfo().getDataCapacity() - dataMatrixEncoderContext.getCodewordCount();
                    if (available >= 3) {
                        dataMatrixEncoderContext.updateSymbolInfoForLength(dataMatrixEncoderContext.getCodewordCount() + encoded.length());
                        fallBack = false;
                    }
                }
                if (fallBack) {
                    dataMatrixEncoderContext.resetSymbolInfo();
                    dataMatrixEncoderContext.pos -= restChars;
                    return;
                }
                dataMatrixEncoderContext.appendString(encoded);
                return;
            }
            return;
        }
        finally {
            dataMatrixEncoderContext.setEncodeMode(0);
        }
    }

    public static void encodeChar(char c, StringBuilder stringBuilder) {
        if (c >= ' ' && c <= '?') {
            stringBuilder.append(c);
            return;
        }
        if (c >= '@' && c <= '^') {
            stringBuilder.append((char)(c - 64));
            return;
        }
        HighLevelEncoder.a(c);
        throw null;
    }

    public static String packChars(CharSequence charSequence, int startPos) {
        int length = charSequence.length() - startPos;
        if (length != 0) {
            char first = charSequence.charAt(startPos);
            char second = length >= 2 ? charSequence.charAt(startPos + 1) : '\u0000';
            char third = length >= 3 ? charSequence.charAt(startPos + 2) : '\u0000';
            char fourth = length >= 4 ? charSequence.charAt(startPos + 3) : '\u0000';
            int packed = (first << 18) + (second << 12) + (third << 6) + fourth;
            char codeword1 = (char)(packed >> 16 & 255);
            char codeword2 = (char)(packed >> 8 & 255);
            char codeword3 = (char)(packed & 255);
            StringBuilder stringBuilder = new StringBuilder(3);
            stringBuilder.append(codeword1);
            if (length >= 2) {
                stringBuilder.append(codeword2);
            }
            if (length >= 3) {
                stringBuilder.append(codeword3);
            }
            return stringBuilder.toString();
        }
        throw new IllegalStateException("StringBuilder must not be empty");
    }
}
