/*
 * Lookup table from the ordinal of each DataMatrixBitStreamParser.Mode constant to a fixed case
 * number, so a switch on the mode can index this array instead of relying on ordinal values. C40,
 * TEXT, ANSIX12, EDIFACT and BASE256 map to 1 through 5, and any other mode keeps the array
 * default of 0.
 */
package unnamed;

public class EncodingModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DataMatrixBitStreamParser$Mode = new int[DataMatrixBitStreamParser.Mode.values().length];

    static {
        // Each assignment has its own try. If a named constant is absent from Mode at run time,
        // the NoSuchFieldError is swallowed and only that slot stays 0.
        try {
            $SwitchMap$unnamed$DataMatrixBitStreamParser$Mode[DataMatrixBitStreamParser.Mode.C40_ENCODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DataMatrixBitStreamParser$Mode[DataMatrixBitStreamParser.Mode.TEXT_ENCODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DataMatrixBitStreamParser$Mode[DataMatrixBitStreamParser.Mode.ANSIX12_ENCODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DataMatrixBitStreamParser$Mode[DataMatrixBitStreamParser.Mode.EDIFACT_ENCODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DataMatrixBitStreamParser$Mode[DataMatrixBitStreamParser.Mode.BASE256_ENCODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
