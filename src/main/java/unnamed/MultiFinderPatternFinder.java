package unnamed;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * <p>This class attempts to find finder patterns in a QR Code. Finder patterns are the square
 * markers at three corners of a QR Code. It can return several sets of finder patterns.</p>
 */
public final class MultiFinderPatternFinder extends FinderPatternFinder {

	public static final FinderPatternInfo[] EMPTY_RESULT = new FinderPatternInfo[0];

	public MultiFinderPatternFinder(BitMatrix image, ResultPointCallback resultPointCallback) {
		super(image, resultPointCallback);
	}

	/**
	 * Groups candidate centers into triples that could form one code; throws NotFoundException
	 * when fewer than three exist or no triple passes.
	 */
	public final FinderPattern[][] selectPatternGroups() throws NotFoundException {
		List<FinderPattern> possibleCenters = getPossibleCenters();
		int size = possibleCenters.size();

		if (size < 3) {
			// Couldn't find enough finder patterns
			throw NotFoundException.getNotFoundInstance();
		}

		/*
		 * If we have *exactly* 3 FPs, then we do not have to perform the following steps to cull
		 * local maxes.
		 */
		if (size == 3) {
			// With exactly three candidates they form the only possible group and are returned
			// without the checks below.
			return new FinderPattern[][]{{
					possibleCenters.get(0),
					possibleCenters.get(1),
					possibleCenters.get(2),
			}};
		}

		// Sort by decreasing estimated module size
		Collections.sort(possibleCenters, new ModuleSizeComparator());

		List<FinderPattern[]> results = new ArrayList<FinderPattern[]>();

		// Bounds leave room for j and k after i, so each unordered triple is tried once, in sorted
		// order.
		for (int i = 0; i < size - 2; i++) {
			FinderPattern p1 = possibleCenters.get(i);
			if (p1 == null) {
				continue;
			}

			for (int j = i + 1; j < size - 1; j++) {
				FinderPattern p2 = possibleCenters.get(j);
				if (p2 == null) {
					continue;
				}

				// Size difference in comparison to the other
				float vModSize12 = (p1.getEstimatedModuleSize() - p2.getEstimatedModuleSize()) / Math.min(p1.getEstimatedModuleSize(), p2.getEstimatedModuleSize());
				float vModSize12A = Math.abs(p1.getEstimatedModuleSize() - p2.getEstimatedModuleSize());
				// Stops only when both the absolute gap exceeds 0.5 and the relative gap is at
				// least 5%; e.g. sizes 10 and 9.4 differ by 0.6 and 6.4%.
				if (vModSize12A > 0.5f && vModSize12 >= 0.05f) {
					// break, since elements are ordered by module size there cannot be
					// any more matching candidates afterwards
					break;
				}

				for (int k = j + 1; k < size; k++) {
					FinderPattern p3 = possibleCenters.get(k);
					if (p3 == null) {
						continue;
					}

					// Size difference in comparison to the other
					float vModSize23 = (p2.getEstimatedModuleSize() - p3.getEstimatedModuleSize()) / Math.min(p2.getEstimatedModuleSize(), p3.getEstimatedModuleSize());
					float vModSize23A = Math.abs(p2.getEstimatedModuleSize() - p3.getEstimatedModuleSize());
					if (vModSize23A > 0.5f && vModSize23 >= 0.05f) {
						// break, since elements are ordered by module size there cannot be
						// any more matching candidates afterwards
						break;
					}

					FinderPattern[] test = new FinderPattern[]{p1, p2, p3};

					ResultPoint.orderBestPatterns(test);

					// Calculate the distances: a = topleft-bottomleft, b = topleft-topright, c = hypotenuse
					FinderPatternInfo info = new FinderPatternInfo(test);
					float dA = ResultPoint.distance(info.getTopLeft(), info.getBottomLeft());
					float dC = ResultPoint.distance(info.getTopRight(), info.getBottomLeft());
					float dB = ResultPoint.distance(info.getTopLeft(), info.getTopRight());

					// Check the sizes
					float estimatedModuleCount = (dA + dB) / (p1.getEstimatedModuleSize() * 2.0f);
					// Average leg length in modules, e.g. legs of 100 and 110 at module size 5
					// give 21; outside 9 to 180 the triple is rejected.
					if (estimatedModuleCount > 180.0f ||
							estimatedModuleCount < 9.0f) {
						continue;
					}

					// Calculate the difference of the edge lengths in percent
					float vABBC = Math.abs((dA - dB) / Math.min(dA, dB));
					// Legs must be within 10% of each other, measured against the shorter one.
					if (vABBC >= 0.1f) {
						continue;
					}

					// Calculate the difference of the diagonal in comparison to the two legs
					float dCpy = (float) Math.sqrt(dA * dA + dB * dB);
					float vPyC = Math.abs((dC - dCpy) / Math.min(dC, dCpy));

					// The diagonal must be within 10% of the Pythagorean value, e.g. legs 30 and
					// 40 expect 50, so a diagonal of 54 passes.
					if (!(vPyC >= 0.1f)) {
						results.add(test);
					}

				}
			}
		}

		if (results.isEmpty()) {
			throw NotFoundException.getNotFoundInstance();
		}

		return results.toArray(new FinderPattern[results.size()][]);
	}

	/**
	 * Scans every iSkip-th row for black/white runs in 1:1:3:1:1 ratio, then builds one
	 * FinderPatternInfo per group found.
	 */
	public FinderPatternInfo[] findMulti(Map<DecodeHintType, ?> hints) throws NotFoundException {

		boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
		boolean pureBarcode = hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE);
		BitMatrix image = getImage();
		int maxI = image.getHeight();
		int maxJ = image.getWidth();
		// We are looking for black/white/black/white/black modules in 1:1:3:1:1 ratio;
		// this tracks the number of black/white/black/white/black pixels we have seen so far
		int[] stateCount = new int[5];

		// Rows are sampled every iSkip pixels, scaled to the image height
		int iSkip = (int) (maxI / 228.0f * 3.0f);
		// Example: 456 rows give iSkip 6; TRY_HARDER or short images force every third row.
		if (iSkip < 3 || tryHarder) {
			iSkip = 3;
		}

		// Starting at iSkip - 1 samples rows 2, 5, 8 and so on for iSkip 3.
		for (int i = iSkip - 1; i < maxI; i += iSkip) {
			// Get a row of black/white values
			stateCount[0] = 0;
			stateCount[1] = 0;
			stateCount[2] = 0;
			stateCount[3] = 0;
			stateCount[4] = 0;
			int currentState = 0;
			for (int j = 0; j < maxJ; j++) {
				if (image.get(j, i)) {
					// Black pixel
					if ((currentState & 1) == 1) { // Counting white pixels
						currentState++;
					}
					stateCount[currentState]++;
				} else { // White pixel
					if ((currentState & 1) == 0) { // Counting black pixels
						if (currentState == 4) { // A winner?
							if (foundPatternCross(stateCount) && // Yes
									handlePossibleCenter(stateCount, i, j, pureBarcode)) {
								currentState = 0;
								stateCount[0] = 0;
								stateCount[1] = 0;
								stateCount[2] = 0;
								stateCount[3] = 0;
								stateCount[4] = 0;
							} else { // No, shift counts back by two
								// No match: drop the first black/white pair and resume in state 3,
								// counting the current white pixel.
								stateCount[0] = stateCount[2];
								stateCount[1] = stateCount[3];
								stateCount[2] = stateCount[4];
								stateCount[3] = 1;
								stateCount[4] = 0;
								currentState = 3;
							}
						} else {
							// A black run ended, so start counting the following white run.
							stateCount[++currentState]++;
						}
					} else { // Counting white pixels
						stateCount[currentState]++;
					}
				}
			}
			// A pattern touching the right edge is still checked, with maxJ as its end column.
			if (foundPatternCross(stateCount)) {
				handlePossibleCenter(stateCount, i, maxJ, pureBarcode);
			}
		}

		FinderPattern[][] patternInfo = selectPatternGroups();
		List<FinderPatternInfo> result = new ArrayList<FinderPatternInfo>();
		for (FinderPattern[] pattern : patternInfo) {
			ResultPoint.orderBestPatterns(pattern);
			result.add(new FinderPatternInfo(pattern));
		}

		if (result.isEmpty()) {
			return EMPTY_RESULT;
		} else {
			return result.toArray(new FinderPatternInfo[result.size()]);
		}

	}

	/**
	 * <p>A comparator that orders FinderPatterns by decreasing estimated module size.</p>
	 */
	private static final class ModuleSizeComparator implements Serializable, Comparator<FinderPattern> {

		public ModuleSizeComparator() {
		}

		@Override
		public int compare(FinderPattern center1, FinderPattern center2) {
			// Larger sizes sort first; returning only the sign avoids an int cast that would
			// truncate small gaps to 0.
			double value = center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize();
			return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
		}
	}

}
