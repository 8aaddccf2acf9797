/*
 * Decodes a bit stream into text by switching among numeric, alphanumeric and ISO/IEC 646
 * character modes, with one shared EncodingState holding the current bit position and mode.
 * decodeAll calls decodeStep repeatedly; decodeStep resets the text buffer and runs decodeNext.
 * decodeNext calls the run method for the current mode until a run reports completion or a pass
 * consumes no bits. Each run method consumes items while its latch test matches, then looks for a
 * mode-change pattern: 000 to numeric, 00100 to the other character mode, or up to four zeros from
 * numeric to alpha.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitArray;

public final class BitStreamDecoder {
    public final BitArray bits;
    /**
     * Shared cursor for the bit position and active mode: decodeStep seeds it with the start
     * position, and every run method advances it as it consumes bits.
     */
    public final EncodingState modeState = new EncodingState();
    /**
     * Text of the current step; decodeStep clears it and may pre-fill it, and the run methods
     * append to it.
     */
    public final StringBuilder result = new StringBuilder();

    public BitStreamDecoder(BitArray bits) {
        this.bits = bits;
    }

    /**
     * Reads one two-digit numeric block. With 7 bits available, the 7-bit value minus 8 is split
     * into two digits: 20 gives 12, so 12/11 = 1 and 12%11 = 1, ending at position+7. Otherwise
     * only 4 bits are read: 0 gives digits 10 and 10, and any other n gives n-1 and 10, with the
     * end set to the stream size.
     */
    public final BlockHeader readBlockHeader(int position) {
        int nextPosition = position + 7;
        if (nextPosition > this.bits.getSize()) {
            position = readBits(position, 4);
            return position == 0 ? new BlockHeader(this.bits.getSize(), 10, 10) : new BlockHeader(this.bits.getSize(), position - 1, 10);
        } else {
            position = readBits(position, 7) - 8;
            return new BlockHeader(nextPosition, position / 11, position % 11);
        }
    }

    public int readBits(int start, int bitCount) {
        return readBitsFrom(this.bits, start, bitCount);
    }

    /**
     * Bits are read most significant first: bits 1,0,1 give 4+1 = 5.
     */
    public static int readBitsFrom(BitArray info, int start, int bitCount) {
        int value = 0;
        for (int i = 0; i < bitCount; i++) {
            if (info.get(start + i)) {
                value |= 1 << ((bitCount - i) - 1);
            }
        }
        return value;
    }

    /**
     * Returns the new position and text, and adds the pending value only when decodeNext produced
     * a result that has one; a null result still yields a text-only DecodeResult.
     */
    public DecodeResult decodeStep(int start, String result) {
        this.result.setLength(0);
        if (result != null) {
            this.result.append(result);
        }
        this.modeState.setCount(start);
        DecodeResult res = decodeNext();
        if (res == null || !res.hasValue()) {
            return new DecodeResult(this.modeState.getCount(), this.result.toString());
        }
        return new DecodeResult(this.modeState.getCount(), this.result.toString(), res.getValue());
    }

    /**
     * The value of one step becomes the text prefix of the next. For example, a step ending at 40
     * with value 7 starts the next step at 40 with "7" already in the buffer. The returned string
     * also includes whatever bank held before the call.
     */
    public String decodeAll(StringBuilder bank, int start) {
        DecodeResult result;
        String translatedBank;
        String cached = null;
        while (true) {
            result = decodeStep(start, cached);
            translatedBank = CharTable.translate(result.getText());
            // A null translation adds nothing to bank, but the loop still continues.
            if (translatedBank != null) {
                bank.append(translatedBank);
            }
            cached = result.hasValue() ? String.valueOf(result.getValue()) : null;
            // The loop ends only when a step consumes no bits, so it keeps running as long as
            // steps advance the position.
            if (start == result.getPosition()) {
                return bank.toString();
            }
            start = result.getPosition();
        }
    }

    /**
     * The loop condition reduces to "position moved and no run finished". It stops when a run
     * completes, or when a pass neither consumes bits nor changes mode, since every mode change
     * also moves the position.
     */
    public final DecodeResult decodeNext() {
        int startCount;
        ItemState curState;
        boolean end;
        do {
            startCount = this.modeState.getCount();
            if (this.modeState.isAlpha()) {
                curState = decodeAlphaRun();
                end = curState.isFlag();
            } else if (this.modeState.isIsoIec646()) {
                curState = decodeByteRun();
                end = curState.isFlag();
            } else {
                curState = decodeNumericRun();
                end = curState.isFlag();
            }
        } while ((startCount != this.modeState.getCount() || end) && !end);
        return curState.getValue();
    }

    public final ItemState decodeNumericRun() {
        // Consumes numeric blocks while the numeric test holds, moving the cursor past each block
        // before examining it.
        while (isNumericLatchAt(this.modeState.getCount())) {
            BlockHeader block = readBlockHeader(this.modeState.getCount());
            this.modeState.setCount(block.getNextPosition());
            // An end block finishes the run at once, keeping the block's value as pending unless
            // the block is also terminal.
            if (block.isEnd()) {
                return new ItemState(block.isTerminal() ? new DecodeResult(this.modeState.getCount(), this.result.toString()) : new DecodeResult(this.modeState.getCount(), this.result.toString(), block.getValue()), true);
            }
            this.result.append(block.getText());
            if (block.isTerminal()) {
                return new ItemState(new DecodeResult(this.modeState.getCount(), this.result.toString()), true);
            }
            this.result.append(block.getValue());
        }
        // Up to four zero bits after the numeric blocks switch to alpha mode, and the cursor skips
        // 4 bits.
        if (isEndPadding(this.modeState.getCount())) {
            this.modeState.setAlphaMode();
            this.modeState.addCount(4);
        }
        return new ItemState(false);
    }

    /**
     * True only when 3 bits remain and all are zero; this 000 pattern returns a character mode to
     * numeric.
     */
    public final boolean isPadding(int offset) {
        int limit = offset + 3;
        if (limit > this.bits.getSize()) {
            return false;
        }
        for (int i = offset; i < limit; i++) {
            if (this.bits.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matches the 5-bit pattern 00100 using only the bits that exist. With 2 bits left, 00 is
     * enough. At least one bit must remain.
     */
    public final boolean isAlphaTerminator(int offset) {
        if (offset + 1 > this.bits.getSize()) {
            return false;
        }
        for (int i = 0; i < 5 && offset + i < this.bits.getSize(); i++) {
            if (i == 2) {
                if (!this.bits.get(offset + 2)) {
                    return false;
                }
            } else if (this.bits.get(offset + i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts a shorter tail in the same way, so 3 remaining zero bits still match.
     */
    public final boolean isEndPadding(int offset) {
        if (offset + 1 > this.bits.getSize()) {
            return false;
        }
        for (int i = 0; i < 4 && offset + i < this.bits.getSize(); i++) {
            if (this.bits.get(offset + i)) {
                return false;
            }
        }
        return true;
    }

    public final ItemState decodeAlphaRun() {
        while (isAlphaLatchAt(this.modeState.getCount())) {
            CharResult c = decodeAlphaChar(this.modeState.getCount());
            this.modeState.setCount(c.getNextPosition());
            // A terminator character ends the step with the text decoded so far.
            if (c.isTerminator()) {
                return new ItemState(new DecodeResult(this.modeState.getCount(), this.result.toString()), true);
            }
            this.result.append(c.getCharacter());
        }
        // No character matched here, so the current position is tested for a mode change; if
        // neither pattern matches, the position is left as it is and decodeNext stops.
        if (isPadding(this.modeState.getCount())) {
            this.modeState.addCount(3);
            this.modeState.setNumericMode();
        } else if (isAlphaTerminator(this.modeState.getCount())) {
            // The cursor moves 5 bits, clamped to the stream end when no more than 5 bits remain.
            if (this.modeState.getCount() + 5 < this.bits.getSize()) {
                this.modeState.addCount(5);
            } else {
                this.modeState.setCount(this.bits.getSize());
            }
            this.modeState.setIsoIec646Mode();
        }
        return new ItemState(false);
    }

    /**
     * 5-bit codes 5–14 are digits (5+48-5 = '0', 14 gives '9'), and 15 is '$'. Otherwise 6 bits
     * are read: 32–57 become 'A'–'Z' by adding 33 (32 gives 'A'), 58–62 become punctuation, and
     * any other code throws IllegalStateException.
     */
    public final CharResult decodeAlphaChar(int position) {
        int val = readBits(position, 5);
        if (val == 15) {
            return new CharResult(position + 5, '$');
        }
        if (val >= 5 && val < 15) {
            return new CharResult(position + 5, (char) ((val + 48) - 5));
        }
        val = readBits(position, 6);
        if (val >= 32 && val < 58) {
            return new CharResult(position + 6, (char) (val + 33));
        }
        char c;
        switch (val) {
            case 58:
                c = '*';
                break;
            case 59:
                c = ',';
                break;
            case 60:
                c = '-';
                break;
            case 61:
                c = '.';
                break;
            case 62:
                c = '/';
                break;
            default:
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Decoding invalid alphanumeric value: ");
                stringBuilder.append(val);
                throw new IllegalStateException(stringBuilder.toString());
        }
        return new CharResult(position + 6, c);
    }

    /**
     * True for a 5-bit code of 5–15, or for a 6-bit code of 16–62 when 6 bits are available.
     */
    public final boolean isAlphaLatchAt(int offset) {
        if (offset + 5 > this.bits.getSize()) {
            return false;
        }
        int val = readBits(offset, 5);
        if (val >= 5 && val < 16) {
            return true;
        }
        if (offset + 6 > this.bits.getSize()) {
            return false;
        }
        val = readBits(offset, 6);
        return val >= 16 && val < 63;
    }

    /**
     * With 7 or more bits left, a block follows unless the first four bits are 0000. Near the end,
     * any tail of 4–6 bits counts as numeric and goes to the 4-bit branch of readBlockHeader.
     */
    public final boolean isNumericLatchAt(int offset) {
        if (offset + 7 > this.bits.getSize()) {
            return offset + 4 <= this.bits.getSize();
        } else {
            for (int i = offset; i < offset + 3; i++) {
                if (this.bits.get(i)) {
                    return true;
                }
            }
            return this.bits.get(offset + 3);
        }
    }

    /**
     * Same flow as the alphanumeric run, except that 00100 switches back to alpha mode.
     */
    public final ItemState decodeByteRun() {
        while (isByteLatchAt(this.modeState.getCount())) {
            CharResult c = decodeByteChar(this.modeState.getCount());
            this.modeState.setCount(c.getNextPosition());
            if (c.isTerminator()) {
                return new ItemState(new DecodeResult(this.modeState.getCount(), this.result.toString()), true);
            }
            this.result.append(c.getCharacter());
        }
        if (isPadding(this.modeState.getCount())) {
            this.modeState.addCount(3);
            this.modeState.setNumericMode();
        } else if (isAlphaTerminator(this.modeState.getCount())) {
            if (this.modeState.getCount() + 5 < this.bits.getSize()) {
                this.modeState.addCount(5);
            } else {
                this.modeState.setCount(this.bits.getSize());
            }
            this.modeState.setAlphaMode();
        }
        return new ItemState(false);
    }

    /**
     * Accepts a 5-bit code of 5–15, a 7-bit code of 64–115 or an 8-bit code of 232–252, each only
     * when that many bits remain.
     */
    public final boolean isByteLatchAt(int offset) {
        if (offset + 5 > this.bits.getSize()) {
            return false;
        }
        int val = readBits(offset, 5);
        if (val >= 5 && val < 16) {
            return true;
        }
        if (offset + 7 > this.bits.getSize()) {
            return false;
        }
        val = readBits(offset, 7);
        if (val >= 64 && val < 116) {
            return true;
        }
        if (offset + 8 > this.bits.getSize()) {
            return false;
        }
        val = readBits(offset, 8);
        return val >= 232 && val < 253;
    }

    /**
     * Shares the 5-bit digit and '$' codes with the alpha set. 7-bit 64–89 add 1 to give 'A'–'Z',
     * and 90–115 add 7 to give 'a'–'z' (90 gives 'a'). 8-bit 232–252 give punctuation or space,
     * and any other code throws FormatException.
     */
    public final CharResult decodeByteChar(int position) {
        char c;
        int val = readBits(position, 5);
        if (val == 15) {
            return new CharResult(position + 5, '$');
        }
        if (val >= 5 && val < 15) {
            return new CharResult(position + 5, (char) ((val + 48) - 5));
        }
        val = readBits(position, 7);
        if (val >= 64 && val < 90) {
            return new CharResult(position + 7, (char) (val + 1));
        }
        if (val >= 90 && val < 116) {
            return new CharResult(position + 7, (char) (val + 7));
        }
        switch (readBits(position, 8)) {
            case 232:
                c = '!';
                break;
            case 233:
                c = '\"';
                break;
            case 234:
                c = '%';
                break;
            case 235:
                c = '&';
                break;
            case 236:
                c = '\'';
                break;
            case 237:
                c = '(';
                break;
            case 238:
                c = ')';
                break;
            case 239:
                c = '*';
                break;
            case 240:
                c = '+';
                break;
            case 241:
                c = ',';
                break;
            case 242:
                c = '-';
                break;
            case 243:
                c = '.';
                break;
            case 244:
                c = '/';
                break;
            case 245:
                c = ':';
                break;
            case 246:
                c = ';';
                break;
            case 247:
                c = '<';
                break;
            case 248:
                c = '=';
                break;
            case 249:
                c = '>';
                break;
            case 250:
                c = '?';
                break;
            case 251:
                c = '_';
                break;
            case 252:
                c = ' ';
                break;
            default:
                throw sneakyThrow(FormatException.getFormatInstance());
        }
        return new CharResult(position + 8, c);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets FormatException leave unchanged; the RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
