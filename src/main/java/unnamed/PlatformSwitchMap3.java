/*
 * Fills a lookup from TMusicPlatform ordinals to case numbers 1 through 6 for a switch over that
 * enum. The lookup is filled once in the static initializer, and any constant not listed keeps the
 * default 0.
 */
package unnamed;

import com.dalranix.audioplayer.model.database.TMusicPlatform;

/**
 * Maps {@link TMusicPlatform} constants to switch case indices.
 */
public class PlatformSwitchMap3 {
	public static final int[] $SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform = new int[TMusicPlatform.values().length];

	static {
		// A NoSuchFieldError, raised when a listed constant is missing from the enum at run time,
		// is swallowed so the remaining entries still load.
		try {
			$SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.YOUTUBE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.SPOTIFY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.LOCAL.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.REMOTE_NOT_ACCESSIBLE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.REMOTE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$ryan$audioplayer$model$database$TMusicPlatform[TMusicPlatform.RADIOYOUTUBE.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
	}

}
