/*
 * Wraps a content directory container node as a folder and exposes its children through the List
 * interface. Every list operation is delegated to one internal ArrayList, so iteration, indexing
 * and mutation all act on that children list. Title, album art URI and object ID are read from the
 * node once, at construction. getTrackObjects walks the children and returns the converted tracks
 * in order, skipping nested folders.
 */
package com.dalranix.audioplayer.controller.share.base;

import android.support.annotation.NonNull;

import com.dalranix.audioplayer.api.base.STrack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;

/**
 * A UPnP container node that holds its child objects as a list.
 */

public class SUPnPContainer extends SUPnPObject implements List<SUPnPObject> {

    public final String artUrl;
    public final String objectID;
    public final String title;
    /**
     * Starts empty; the constructor does not read children from the node, so callers must add
     * them.
     */
    public final List<SUPnPObject> children = new ArrayList<>();

    public SUPnPContainer(ContainerNode node) {
        super(node);
        String title = node.getTitle();
        String artUrl = node.getPropertyValue("upnp:albumArtURI");
        String objectID = node.getID();

        this.title = title;
        this.artUrl = artUrl;
        this.objectID = objectID;
    }

    public List<STrack> getTrackObjects() {
        final List<STrack> tracks = new ArrayList<>();
        // Iterating over this goes through children via iterator(), so the container must not be
        // modified during this loop or the fail-fast iterator throws.
        for (SUPnPObject upnpObject : this) {
            // Among the shown classes only SUPnPTrack reports TRACK, which is what makes this cast
            // hold.
            if (upnpObject.getType() == ENodeType.TRACK) {
                tracks.add(((SUPnPTrack) upnpObject).track);
            }
        }
        return tracks;
    }

    @Override
    public ENodeType getType() {
        return ENodeType.FOLDER;
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends SUPnPObject> c) {
        return children.addAll(index, c);
    }

    @Override
    public void clear() {
        children.clear();
    }

    /**
     * The shown SUPnPObject classes do not override equals, so contains, indexOf, lastIndexOf and
     * remove(Object) match by identity.
     */
    @Override
    public boolean contains(Object o) {
        return children.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return children.containsAll(c);
    }

    @Override
    public int indexOf(Object o) {
        return children.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<SUPnPObject> iterator() {
        return children.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return children.lastIndexOf(o);
    }

    @Override
    public ListIterator<SUPnPObject> listIterator() {
        return children.listIterator();
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        return children.removeAll(c);
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> c) {
        return children.retainAll(c);
    }

    @Override
    public int size() {
        return children.size();
    }

    @NonNull
    @Override
    public List<SUPnPObject> subList(int fromIndex, int toIndex) {
        // The returned view is backed by children, so changes made through it change this
        // container, and structural changes made directly to the container invalidate it.
        return children.subList(fromIndex, toIndex);
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return children.toArray();
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends SUPnPObject> c) {
        return children.addAll(c);
    }

    @Override
    public SUPnPObject get(int index) {
        return children.get(index);
    }

    @NonNull
    @Override
    public ListIterator<SUPnPObject> listIterator(int index) {
        return children.listIterator(index);
    }

    @Override
    public SUPnPObject remove(int index) {
        return children.remove(index);
    }

    @Override
    public SUPnPObject set(int index, SUPnPObject element) {
        return children.set(index, element);
    }

    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] a) {
        return children.toArray(a);
    }

    @Override
    public void add(int index, SUPnPObject element) {
        children.add(index, element);
    }

    @Override
    public boolean remove(Object o) {
        return children.remove(o);
    }

    @Override
    public boolean add(SUPnPObject upnpObject) {
        return children.add(upnpObject);
    }
}
