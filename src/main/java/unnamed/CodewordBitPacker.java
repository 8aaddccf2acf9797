/*
 * Turns a list of expanded pairs into one bit array by writing their character values in sequence,
 * twelve bits each.
 */
package unnamed;

import com.google.zxing.common.BitArray;

import java.util.List;

public final class CodewordBitPacker {

    // Writes each character value as 12 bits, most significant bit first; the first pair contributes only its right character.
    public static BitArray encode(List<ExpandedPair> pairs) {
        // Two characters per pair, less one for the skipped first left character, less one more if
        // the last pair lacks a right character; three pairs ending without one give 3*2-1-1 = 4
        // characters, so 48 bits.
        int charCount = pairs.size() * 2 - 1;
        if(pairs.get(pairs.size() - 1).getRightChar() == null) {
            --charCount;
        }
        BitArray binary = new BitArray(12 * charCount);
        // The list must be non-empty and its first pair must have a right character, or these
        // calls throw.
        int value = pairs.get(0).getRightChar().getValue();
        int position = 0;
        int i;
        for(i = 11; i >= 0; --i) {
            if((1 << i & value) != 0) {
                binary.set(position);
            }
            ++position;
        }
        // Position keeps counting across pairs, so each value starts right after the previous 12
        // bits.
        for(i = 1; i < pairs.size(); ++i) {
            ExpandedPair pair = pairs.get(i);
            value = pair.getLeftChar().getValue();
            for(int j = 11; j >= 0; --j) {
                if((1 << j & value) != 0) {
                    binary.set(position);
                }
                ++position;
            }
            if(pair.getRightChar() != null) {
                value = pair.getRightChar().getValue();
                for(int j = 11; j >= 0; --j) {
                    if((1 << j & value) != 0) {
                        binary.set(position);
                    }
                    ++position;
                }
            }
        }
        return binary;
    }
}
