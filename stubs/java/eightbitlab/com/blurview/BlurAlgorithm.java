package eightbitlab.com.blurview;

/**
 * Stand-in (BlurView library, not served): the blur a BlurView is set up with.
 */
public interface BlurAlgorithm {
}
