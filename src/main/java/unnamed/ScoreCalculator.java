package unnamed;

/**
 * Scores a version name such as "SIT200R72T": its digit groups, read in order, weigh like the parts
 * of a version number (200 then 72 gives 200072), so a later version scores higher.
 */
public class ScoreCalculator {

    public long score(String version) {
        long score = 0;
        for (String part : version.split("\\D+")) {
            if (!part.isEmpty()) {
                score = score * 1000 + Long.parseLong(part);
            }
        }
        return score;
    }
}
