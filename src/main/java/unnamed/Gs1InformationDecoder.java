package unnamed;

import com.google.zxing.common.BitArray;

/**
 * Decodes a field prefixed with the Application Identifier {@code (01)},
 * followed by the remaining encoded data.
 */
public final class Gs1InformationDecoder extends GtinDecoder {

    public Gs1InformationDecoder(BitArray information) {
        super(information);
    }

    @Override
    public String parseInformation() {
        StringBuilder buff = new StringBuilder();
        buff.append("(01)");
        // initialPosition is 4, the index just past "(01)". It is handed on so later steps know
        // where the value begins.
        int initialPosition = buff.length();
        buff.append(getGeneralDecoder().extractValue(4, 4));

        appendDataGroups(buff, 8, initialPosition);

        return getGeneralDecoder().decodeRemaining(buff, 48);
    }

}
