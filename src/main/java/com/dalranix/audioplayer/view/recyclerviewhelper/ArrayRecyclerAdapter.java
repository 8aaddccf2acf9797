/*
 * RecyclerView adapter that is also a java.util.List, so callers edit rows with ordinary list
 * calls and each change sends the matching RecyclerView notification. The List mutators change the
 * backing list and notify the affected positions while holding lock, and read methods delegate
 * straight to the list. replaceWith turns the current contents into a new list through per-item
 * removals, moves, changes and inserts, so the RecyclerView can animate each row. Subclasses still
 * supply the view holders and onItemChangeDone, and onItemMove serves drag reordering through
 * ItemTouchHelperAdapter.
 */
package com.dalranix.audioplayer.view.recyclerviewhelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ArrayRecyclerAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements List<E>, ItemTouchHelperAdapter {
    /**
     * Held around each list edit together with its notification, so changes made through these
     * methods never interleave between an edit and its notification.
     */
    public final Object lock = new Object();
    /**
     * Backing store in adapter order; getItemCount reports its size.
     */
    public List<E> list;

    public ArrayRecyclerAdapter() {
        list = new ArrayList<>();
    }

    public ArrayRecyclerAdapter(Collection<? extends E> collection) {
        list = new ArrayList<>(collection);
    }

    public ArrayRecyclerAdapter(int capacity) {
        list = new ArrayList<>(capacity);
    }

    @Override
    public void onItemDismiss(int pos) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // List indices are one below the adapter positions here: a drag from position 3 to 5 swaps
        // list elements 2 and 4, then reports the move in adapter positions.
        Collections.swap(list, fromPosition - 1, toPosition - 1);
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public boolean add(E e) {
        synchronized (lock) {
            // Captured before adding, so the notification names the new last slot: adding to a
            // list of 4 reports an insertion at 4.
            int position = list.size();
            if (list.add(e)) {
                notifyItemInserted(position);
                return true;
            }
        }
        return false;
    }

    @Override
    public void add(int index, E e) {
        synchronized (lock) {
            list.add(index, e);
            notifyItemInserted(index);
        }
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends E> c) {
        synchronized (lock) {
            int position = list.size();
            // An empty collection changes nothing, so addAll returns false and no notification
            // goes out.
            if (list.addAll(c)) {
                notifyItemRangeInserted(position, c.size());
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends E> c) {
        synchronized (lock) {
            if (list.addAll(index, c)) {
                notifyItemRangeInserted(index, c.size());
                return true;
            }
        }
        return false;
    }

    @Override
    public void clear() {
        synchronized (lock) {
            int size = list.size();
            // Skips the notification when the list is already empty, since a zero-length removal
            // has nothing to report.
            if (size > 0) {
                list.clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> c) {
        return list.containsAll(c);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof List && list.equals(o);
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int getItemCount() {
        return size();
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    /**
     * Removing through this iterator edits the list without notifying the RecyclerView.
     */
    @Override
    @NonNull
    public Iterator<E> iterator() {
        return list.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @Override
    @NonNull
    public ListIterator<E> listIterator() {
        return list.listIterator();
    }

    @Override
    @NonNull
    public ListIterator<E> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public E remove(int index) {
        synchronized (lock) {
            E e = list.remove(index);
            notifyItemRemoved(index);
            return e;
        }
    }

    @Override
    public boolean remove(Object o) {
        synchronized (lock) {
            // The position is taken before the removal because the element is gone afterwards;
            // when o is absent, remove returns false and the -1 is never notified.
            int position = indexOf(o);
            if (list.remove(o)) {
                notifyItemRemoved(position);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        boolean result = false;
        // Removes through the iterator so the loop survives its own removals; each removal is
        // locked and notified separately, so removing 3 items sends 3 notifications.
        Iterator<E> iterator = list.iterator();
        while (iterator.hasNext()) {
            E e = iterator.next();
            if (c.contains(e)) {
                synchronized (lock) {
                    // Looked up before iterator.remove, while e still sits at that index.
                    int position = indexOf(e);
                    iterator.remove();
                    notifyItemRemoved(position);
                    result = true;
                }
            }
        }
        return result;
    }

    public void replaceWith(List<E> tracks) {
        // The cases where either side is empty need no matching: both empty does nothing, filling
        // from empty appends, and emptying clears.
        if (list.isEmpty() && tracks.isEmpty()) {
            return;
        }

        if (list.isEmpty()) {
            this.addAll(tracks);
            return;
        }
        if (tracks.isEmpty()) {
            this.clear();
            return;
        }

        // Drops the items missing from the new list first, so the loop below only moves, updates
        // or inserts.
        this.retainAll(tracks);
        // If no item was kept, the new list is simply appended.
        if (list.isEmpty()) {
            this.addAll(tracks);
            return;
        }

        // Builds the new order front to back, and everything before toIndex already matches
        // tracks. Example: [A,B,C] to [C,A,D] removes B, moves C from 1 to 0, marks A at 1 as
        // changed and inserts D at 2.
        for (int toIndex = 0; toIndex < tracks.size(); toIndex++) {
            E e = tracks.get(toIndex);
            int fromIndex = this.indexOf(e);
            if (fromIndex == -1) {
                this.add(toIndex, e);
            } else if (fromIndex == toIndex) {
                // At the same position, set stores the new instance and notifies a change so the
                // row rebinds.
                this.set(toIndex, e);
            } else {
                // The move is made on the backing list directly so it is reported as one move, not
                // as a removal plus an insertion.
                list.remove(fromIndex);
                list.add(toIndex, e);
                notifyItemMoved(fromIndex, toIndex);
            }
        }
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> c) {
        boolean result = false;
        Iterator<E> it = list.iterator();
        while (it.hasNext()) {
            E e = it.next();
            if (!c.contains(e)) {
                synchronized (lock) {
                    int position = indexOf(e);
                    it.remove();
                    notifyItemRemoved(position);
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public E set(int index, E e) {
        synchronized (lock) {
            E prev = list.set(index, e);
            notifyItemChanged(index);
            return prev;
        }
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    @NonNull
    public List<E> subList(int fromIndex, int toIndex) {
        // Returns a view of the backing list; changes made through it send no notifications.
        return list.subList(fromIndex, toIndex);
    }

    @Override
    @NonNull
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    @NonNull
    public <T> T[] toArray(@NonNull T[] a) {
        return list.toArray(a);
    }
}
