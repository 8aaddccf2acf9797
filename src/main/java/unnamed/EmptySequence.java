/*
 * Singleton Kotlin sequence with no elements. Iterating it yields nothing, and drop or take with
 * any count returns the same shared instance, because trimming an empty sequence leaves it empty.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, DropTakeSequence {
   public static final EmptySequence instance;

   @Override
   @NotNull
   public Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }

   @Override
   @NotNull
   public EmptySequence drop(int n) {
      return instance;
   }

   @Override
   @NotNull
   public EmptySequence take(int n) {
      return instance;
   }

   static {
      // The single instance is built once, when the class is initialised.
      EmptySequence sequence = new EmptySequence();
      instance = sequence;
   }
}
