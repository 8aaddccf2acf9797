/*
 * Reorders adapter update operations so that moves come last, rewriting positions so the list
 * still describes the same changes. Each op has a cmd (1 add, 2 remove, 4 update, 8 move), a
 * positionStart and an itemCount; for a move, positionStart is the source and itemCount is the
 * target. mergeAll finds a move followed by a non-move and hands the pair to one handler. The
 * handler swaps the two ops in place, splits a range into extra ops taken from the OpPool, or
 * drops and recycles an op that ends up empty.
 */
package unnamed;

import java.util.List;

/*
 * Moves every move operation behind the non-move operations that follow it,
 * adjusting the positions of both as it goes.
 */
public class UpdateOpMerger {
    public final OpPool callback;

    interface OpPool {
        AdapterUpdateHelper.UpdateOp obtain(int type, int position, int itemCount, Object payload);

        void recycle(AdapterUpdateHelper.UpdateOp update);
    }

    public UpdateOpMerger(OpPool pool) {
        this.callback = pool;
    }

    public final void dispatchMerge(List<AdapterUpdateHelper.UpdateOp> ops, int move, int add) {
        final AdapterUpdateHelper.UpdateOp moveOp = ops.get(move);
        final AdapterUpdateHelper.UpdateOp addOp = ops.get(add);
        switch (addOp.cmd) {
            case 1: // add
                mergeMoveAfterAdd(ops, move, moveOp, add, addOp);
                break;
            case 2: // remove
                mergeMoveAfterRemove(ops, move, moveOp, add, addOp);
                break;
            case 4: // update
                mergeMoveAfterUpdate(ops, move, moveOp, add, addOp);
                break;
        }
    }

    /**
     * Ends because each merge pushes a move one slot later, drops it or turns it into a remove.
     * Non-move ops must use cmd 1, 2 or 4: any other value leaves the list unchanged, so the same
     * index would be found again.
     */
    public void mergeAll(List<AdapterUpdateHelper.UpdateOp> updateOps) {
        // keep swapping until no move precedes a non-move operation
        int redundantMoveIndex;
        while ((redundantMoveIndex = findRedundantMove(updateOps)) != -1) {
            dispatchMerge(updateOps, redundantMoveIndex, redundantMoveIndex + 1);
        }
    }

    /**
     * An update shifts no positions, so the move keeps its values and only the update is mapped
     * back to pre-move positions. The first block undoes the move's insert at the target, and the
     * second undoes its removal at the source.
     */
    public void mergeMoveAfterUpdate(List<AdapterUpdateHelper.UpdateOp> updateOps, int move, AdapterUpdateHelper.UpdateOp moveOp,
                                     int update, AdapterUpdateHelper.UpdateOp updateOp) {
        AdapterUpdateHelper.UpdateOp extraUp = null;
        AdapterUpdateHelper.UpdateOp extraDown = null;
        // Example: move 5 to 1 followed by an update of 3 at 0. The target 1 lies inside 0..2, so
        // the update shrinks to 2 items and extraUp covers the moved item at 5. The list becomes
        // update 5×1, update 0×2, move 5 to 1.
        if (moveOp.itemCount < updateOp.positionStart) {
            updateOp.positionStart--;
        } else if (moveOp.itemCount < updateOp.positionStart + updateOp.itemCount) {
            updateOp.itemCount--;
            extraUp = callback.obtain(4, moveOp.positionStart, 1, updateOp.payload);
        }

        if (moveOp.positionStart <= updateOp.positionStart) {
            updateOp.positionStart++;
        } else if (moveOp.positionStart < updateOp.positionStart + updateOp.itemCount) {
            // split the update around the moved item
            extraDown = callback.obtain(4, moveOp.positionStart + 1,
                    updateOp.positionStart + updateOp.itemCount - moveOp.positionStart, updateOp.payload);
            updateOp.itemCount = moveOp.positionStart - updateOp.positionStart;
        }

        // The move takes the later slot, and an update shrunk to nothing is recycled. Both extras
        // are inserted at the move's old index, so extraDown lands ahead of extraUp.
        updateOps.set(update, moveOp);
        if (updateOp.itemCount > 0) {
            updateOps.set(move, updateOp);
        } else {
            updateOps.remove(move);
            callback.recycle(updateOp);
        }
        if (extraUp != null) {
            updateOps.add(move, extraUp);
        }
        if (extraDown != null) {
            updateOps.add(move, extraDown);
        }
    }

    /**
     * Maps the remove back to pre-move positions and shrinks the move by the removed items. If the
     * remove deletes exactly the items the move jumped over, the move is redundant, because the
     * moved item lands in the same spot either way, so it is dropped. If the moved item itself is
     * removed, the move becomes a one-item remove.
     */
    public void mergeMoveAfterRemove(List<AdapterUpdateHelper.UpdateOp> updateOps, int move, AdapterUpdateHelper.UpdateOp moveOp,
                                     int remove, AdapterUpdateHelper.UpdateOp removeOp) {
        final boolean moveIsBackwards;
        boolean revertedMove = false;

        // Redundant example: move 2 to 5 followed by a remove of 3 at 2, which deletes the three
        // items the move passed.
        if (moveOp.positionStart < moveOp.itemCount) {
            moveIsBackwards = false;
            if (removeOp.positionStart == moveOp.positionStart
                    && removeOp.itemCount == moveOp.itemCount - moveOp.positionStart) {
                revertedMove = true;
            }
        } else {
            moveIsBackwards = true;
            if (removeOp.positionStart == moveOp.itemCount + 1
                    && removeOp.itemCount == moveOp.positionStart - moveOp.itemCount) {
                revertedMove = true;
            }
        }

        if (moveOp.itemCount < removeOp.positionStart) {
            removeOp.positionStart--;
        } else if (moveOp.itemCount < removeOp.positionStart + removeOp.itemCount) {
            // the moved item itself is removed, so the move becomes a single remove
            removeOp.itemCount--;
            // The move op becomes a remove of one item at its source and keeps its slot, so
            // findRedundantMove no longer treats it as a move.
            moveOp.cmd = 2;
            moveOp.itemCount = 1;
            if (removeOp.itemCount == 0) {
                updateOps.remove(remove);
                callback.recycle(removeOp);
            }
            return;
        }

        AdapterUpdateHelper.UpdateOp extraRemove = null;
        if (moveOp.positionStart <= removeOp.positionStart) {
            removeOp.positionStart++;
        } else if (moveOp.positionStart < removeOp.positionStart + removeOp.itemCount) {
            extraRemove = callback.obtain(2, moveOp.positionStart + 1,
                    removeOp.positionStart + removeOp.itemCount - moveOp.positionStart, null);
            removeOp.itemCount = moveOp.positionStart - removeOp.positionStart;
        }

        if (revertedMove) {
            updateOps.set(move, removeOp);
            updateOps.remove(remove);
            callback.recycle(moveOp);
            return;
        }

        // A backwards move lowers its ends when they lie strictly past a removed range, and a
        // forward move also when they lie at its start.
        if (moveIsBackwards) {
            if (extraRemove != null) {
                if (moveOp.positionStart > extraRemove.positionStart) {
                    moveOp.positionStart -= extraRemove.itemCount;
                }
                if (moveOp.itemCount > extraRemove.positionStart) {
                    moveOp.itemCount -= extraRemove.itemCount;
                }
            }
            if (moveOp.positionStart > removeOp.positionStart) {
                moveOp.positionStart -= removeOp.itemCount;
            }
            if (moveOp.itemCount > removeOp.positionStart) {
                moveOp.itemCount -= removeOp.itemCount;
            }
        } else {
            if (extraRemove != null) {
                if (moveOp.positionStart >= extraRemove.positionStart) {
                    moveOp.positionStart -= extraRemove.itemCount;
                }
                if (moveOp.itemCount >= extraRemove.positionStart) {
                    moveOp.itemCount -= extraRemove.itemCount;
                }
            }
            if (moveOp.positionStart >= removeOp.positionStart) {
                moveOp.positionStart -= removeOp.itemCount;
            }
            if (moveOp.itemCount >= removeOp.positionStart) {
                moveOp.itemCount -= removeOp.itemCount;
            }
        }

        // Example: move 1 to 3 followed by a remove of 1 at 0. The remove stays unchanged, and the
        // forward branch lowers both ends, giving remove 0×1 followed by move 0 to 2.
        updateOps.set(move, removeOp);
        // A move whose source and target meet after shrinking changes nothing, so it is left out.
        if (moveOp.positionStart != moveOp.itemCount) {
            updateOps.set(remove, moveOp);
        } else {
            updateOps.remove(remove);
        }
        // extraRemove covers positions above removeOp, so applying it first leaves the lower range
        // unshifted.
        if (extraRemove != null) {
            updateOps.add(move, extraRemove);
        }
    }

    /**
     * Example: move 2 to 5 followed by an add of 3 at 4. The source is below 4 but the target is
     * not, so offset is +1 and the add becomes 3 at 5. Only the target is at or past 4, so the
     * move becomes 2 to 8, and the list ends up the same.
     */
    public final void mergeMoveAfterAdd(List<AdapterUpdateHelper.UpdateOp> updateOps, int move, AdapterUpdateHelper.UpdateOp moveOp,
                                        int add, AdapterUpdateHelper.UpdateOp addOp) {
        int offset = 0;
        if (moveOp.itemCount < addOp.positionStart) {
            offset--;
        }
        if (moveOp.positionStart < addOp.positionStart) {
            offset++;
        }
        if (addOp.positionStart <= moveOp.positionStart) {
            moveOp.positionStart += addOp.itemCount;
        }
        if (addOp.positionStart <= moveOp.itemCount) {
            moveOp.itemCount += addOp.itemCount;
        }
        addOp.positionStart += offset;
        updateOps.set(move, addOp);
        updateOps.set(add, moveOp);
    }

    // Returns the index of the last move that is followed by a non-move operation, or -1.
    public final int findRedundantMove(List<AdapterUpdateHelper.UpdateOp> updateOps) {
        // The scan skips trailing moves and returns the first move it meets after any non-move, so
        // the op right after the result is always a non-move.
        boolean foundNonMove = false;
        for (int i = updateOps.size() - 1; i >= 0; i--) {
            if (updateOps.get(i).cmd == 8) { // move
                if (foundNonMove) {
                    return i;
                }
            } else {
                foundNonMove = true;
            }
        }
        return -1;
    }
}
