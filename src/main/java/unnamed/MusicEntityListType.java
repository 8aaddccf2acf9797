/*
 * Gson type token that captures the generic type List of MusicEntity so the element type survives
 * erasure during JSON parsing; the constructor ignores its argument.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.util.PetsMusicStoreUtil;

import java.util.List;

public class MusicEntityListType extends TypeToken<List<MusicEntity>> {
  public MusicEntityListType(PetsMusicStoreUtil paramPetsMusicStoreUtil)
  {
  }
}
