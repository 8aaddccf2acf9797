/*
 * Adapts the item callback to DiffUtil's position-based Callback; that item callback comes from
 * getDiffCallback() on the object AsyncListDiffer.a(owner.differ) returns. Each position question
 * takes the items at those indices in the owner's old and new lists and asks the item callback
 * about that pair. Sizes come straight from the owner's lists, so the positions DiffUtil passes
 * are valid only while those lists keep these sizes.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;

public class ListDiffCallback extends DiffUtil.Callback {

    public final DiffRunnable owner;

    public ListDiffCallback(DiffRunnable owner) {
        this.owner = owner;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return AsyncListDiffer.a(owner.differ).getDiffCallback()
                .areContentsTheSame(owner.oldList.get(oldItemPosition),
                        owner.newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return AsyncListDiffer.a(owner.differ).getDiffCallback()
                .areItemsTheSame(owner.oldList.get(oldItemPosition),
                        owner.newList.get(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Whatever payload the item callback returns, including null, is passed through unchanged.
        return AsyncListDiffer.a(owner.differ).getDiffCallback()
                .getChangePayload(owner.oldList.get(oldItemPosition),
                        owner.newList.get(newItemPosition));
    }

    @Override
    public int getOldListSize() {
        return owner.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return owner.newList.size();
    }

}
