/*
 * Compares two path holders by the score a ScoreCalculator gives their paths; a tie counts as at
 * least.
 */
package unnamed;

public class ScoreComparator {
	public final ScoreCalculator scorer = new ScoreCalculator();
	public final PathHolder item;

	public ScoreComparator(PathHolder item) {
		this.item = item;
	}

	public boolean isAtLeast(PathHolder other) {
		return this.scorer.score(this.item.path) >= this.scorer.score(other.path);
	}
}
