/*
 * Scores a QR module matrix under four penalty rules and decides where each of the eight data
 * masks flips a module, reading the matrix as array[y][x]. Rule 1 sums same-value runs over rows
 * and columns through penaltyRule1Lines, and rule 2 counts 2x2 single-value blocks. Rule 3
 * searches both directions for the 1011101 pattern, using the two clear-range helpers for the
 * light margin. Rule 4 measures dark-module imbalance. Rules 3 and 4 treat only the value 1 as
 * dark. All methods are static and keep no state.
 */
package unnamed;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * 掩码校验
 * 评分机制
 */
public final class QrMaskPenalty {
    /**
     * 同一行或同一列的连续颜色，相同颜色越多，得分越高
     * 连续相同颜色达到 5 个得 3 分，每多 1 个，加 1 分
     * @param matrix 二维矩阵
     * @return 罚分
     */
    public static int penaltyRule1(ByteMatrix matrix) {
        // Rows and columns are scored separately and added, so one cell can count in both a
        // horizontal and a vertical run.
        return penaltyRule1Lines(matrix, true) + penaltyRule1Lines(matrix, false);
    }

    /**
     * 颜色块，同一种颜色的色块数量
     * 若为 2x2 的 Block ，每 1 个得 3 分
     * @param matrix ByteMatrix（二维）
     * @return 罚分
     */
    public static int penaltyRule2(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth(), height = matrix.getHeight(), vacancyCount = 0;

        // Loops stop one short of each edge because each cell is compared with its right, lower
        // and lower-right neighbours. Blocks overlap, so a 3x3 single-value area counts four
        // blocks and scores 12.
        for (int y = 0; y < height - 1; y++) {
            for (int x = 0; x < width - 1; x++) {
                byte value = array[y][x];
                if (value == array[y][x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {
                    vacancyCount++;
                }
            }
        }

        return vacancyCount * 3;
    }

    /**
     * 同一色块行或列，若连续的颜色Pattern是 10111010000 或 00001011101
     * 每 1 个得 40分
     * @param matrix ByteMatrix（二维）
     * @return 罚分
     */
    public static int penaltyRule3(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth(), height = matrix.getHeight(), vacancyCount = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The x + 6 bound is checked first so the seven-cell pattern never reads past the
                // row. The four cells before or after the pattern may lie outside the matrix, and
                // the helpers count those as light.
                if (x + 6 < width && array[y][x] == 1 && array[y][x + 1] == 0 &&
                    array[y][x + 2] == 1 && array[y][x + 3] == 1 &&
                    array[y][x + 4] == 1 && array[y][x + 5] == 0 &&
                    array[y][x + 6] == 1 && (isRowClearRange(array[y], x - 4, x) || isRowClearRange(array[y], x + 7, x + 11))) {
                    vacancyCount++;
                }

                // Same test down a column. A cell that starts a match in both directions adds 80.
                if (y + 6 < height && array[y][x] == 1 && array[y + 1][x] == 0 &&
                    array[y + 2][x] == 1 && array[y + 3][x] == 1 &&
                    array[y + 4][x] == 1 && array[y + 5][x] == 0 &&
                    array[y + 6][x] == 1 && (isColumnClearRange(array, x, y - 4, y) || isColumnClearRange(array, x, y + 7, y + 11))) {
                    vacancyCount++;
                }
            }
        }

        return vacancyCount * 40;
    }

    /**
     * 根据色块的颜色与空白的数量之间的比例
     * 偏离 50% 每5%得10分
     * @param matrix ByteMatrix（二维）
     * @return 罚分
     */
    public static int penaltyRule4(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int darkCount = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (array[y][x] == 1) {
                    darkCount++;
                }
            }
        }

        int matrixSize = matrix.getHeight() * matrix.getWidth();
        // Integer arithmetic truncates to whole 5% steps. With 441 modules and 150 dark, |300 -
        // 441| * 10 / 441 = 3, giving 30. Any deviation under 5% scores 0. A zero-sized matrix
        // throws ArithmeticException from the division.
        return Math.abs(darkCount * 2 - matrixSize) * 10 / matrixSize * 10;
    }

    /**
     * 一条行中，特定位置在一段长度中颜色是否全为0
     * @param row 所在行
     * @param from 开始
     * @param to 结束
     * @return 是否为0
     */
    public static boolean isRowClearRange(byte[] row, int from, int to) {
        // The range runs from inclusive to to exclusive. Indexes outside the row are skipped and
        // so count as clear, which means an empty range or one wholly outside the row returns
        // true.
        for (int i = from; i < to; i++) {
            if (i < 0 || i >= row.length) {
                continue;
            }

            if (row[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 一列中，特定位置在一段长度中颜色是否全为0
     * @param array 二维色块
     * @param column 所在列的索引
     * @param from 开始
     * @param to 结束
     * @return 是否为0
     */
    public static boolean isColumnClearRange(byte[][] array, int column, int from, int to) {
        // Same rule as isRowClearRange, but from and to index rows of one column and are bounded
        // by array.length.
        for (int i = from; i < to; i++) {
            if (i < 0 || i >= array.length) {
                continue;
            }

            if (array[i][column] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断给定掩码在指定坐标上是否生效。
     *
     * @param maskId mask id
     * @param i code X
     * @param j code Y
     * @return true 表示要反转该代码的标志。 false 不求反。
     *         如果{@code mask_id}无效，则抛出IllegalArgumentException。
     */
    public static boolean isMaskApplied(int maskId, int i, int j) {
        // i is the X coordinate and j the Y. For example, mask 0 at (1, 2) gives 3 & 1 = 1, so
        // false. Mask 4 at (4, 3) gives 3 / 2 + 4 / 3 = 2, which is even, so true.
        switch (maskId) {
            case 0:
                return ((i + j) & 0x01) == 0;

            case 1:
                return (j & 0x01) == 0;

            case 2:
                return i % 3 == 0;

            case 3:
                return (i + j) % 3 == 0;

            case 4:
                return (((j / 2) + (i / 3)) & 0x01) == 0;

            case 5:
                int temp = i * j;
                // For non-negative coordinates both terms are non-negative, so this is true only
                // when the product is both even and divisible by 3.
                return (temp & 0x01) + (temp % 3) == 0;

            case 6:
                temp = i * j;
                // Mask 6 takes the parity of the same sum instead. For example, product 2 gives 0
                // + 2 = 2, which is even, so true.
                return ((((temp & 0x01) + (temp % 3)) & 0x01) == 0);

            case 7:
                return ((((i * j) % 3) + ((i + j) & 0x01)) & 0x01) == 0;

            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskId);
        }
    }

    /**
     * 行或列中每段连续 5 个及以上的相同值，得 3 分，超过 5 个的部分每个再加 1 分。
     *
     * @param matrix 输入矩阵
     * @param isHorizontal true 表示行模式，false表示列模式
     * @return 网格得分。
     */
    public static int penaltyRule1Lines(ByteMatrix matrix, boolean isHorizontal) {
        int iLimit = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int jLimit = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();

        int colorSpot = 0;
        int lastValue = -1;
        int vacancyCount = 0;

        for (int i = 0; i < iLimit; i++) {
            // Run state resets for each line, so runs never join across a row or column boundary.
            colorSpot = 0;
            lastValue = -1;

            for (int j = 0; j < jLimit; j++) {
                // In column mode the indexes swap, so i selects the column and j walks down it.
                int value = isHorizontal ? array[i][j] : array[j][i];
                if (value == lastValue) {
                    ++colorSpot;
                } else {
                    // A run is scored when it ends: a run of 5 adds 3 and a run of 7 adds 5.
                    if (colorSpot >= 5) {
                        vacancyCount += 3 + (colorSpot - 5);
                    }

                    colorSpot = 1;
                    lastValue = value;
                }
            }

            // The last run of a line has no following change of value, so it is scored here.
            if (colorSpot >= 5) {
                vacancyCount += 3 + (colorSpot - 5);
            }
        }

        return vacancyCount;
    }
}
