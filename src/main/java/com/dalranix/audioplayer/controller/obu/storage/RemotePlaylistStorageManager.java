/*
 * Keeps a registry of RemotePlaylistStorage objects keyed by root path, reached through a lazily
 * created singleton. Lookups first reduce any path lying under a registered root to that root,
 * then return the registered storage or the shared EmptyPlaylistStorage. Creating returns the
 * existing storage for that root, or registers a new one and subscribes to its change observable.
 * Removal, clearing and each storage's own change report all push the affected paths to
 * pathObservable subscribers as a String array.
 */
package com.dalranix.audioplayer.controller.obu.storage;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.torremex.util.Observable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.EmptyPlaylistStorage;
import unnamed.RemotePlaylistStorage;

public class RemotePlaylistStorageManager {
  public static final PlaylistStorage fallbackStorage = new EmptyPlaylistStorage();
  public static RemotePlaylistStorageManager instance;
  public final HashMap<String, RemotePlaylistStorage> storages = new HashMap<>();
  public final Observable<String[]> pathObservable = new Observable<>();
  public final Observable.Observer<RemotePlaylistStorage> storageObserver = new StorageChangeObserver();

  /**
   * Forwards a storage's change to pathObservable as a one-element array holding that storage's
   * path.
   */
  private class StorageChangeObserver implements Observable.Observer<RemotePlaylistStorage> {
    @Override
    public void update(Observable<? extends RemotePlaylistStorage> observable, RemotePlaylistStorage data) {
      notifyStoragePaths(data.getPath());
    }
  }

  public static RemotePlaylistStorageManager getInstance() {
    if (instance == null) instance = new RemotePlaylistStorageManager();
    return instance;
  }

  // Reduces a path below a registered storage to that storage's root path.
  public final String extractRootPath(final String path, final String pattern) {
    // Example: path "/usb/music/a.mp3" with pattern "/usb" is prefixed, the rest "/music/a.mp3" is
    // not empty, so "/usb" is returned; a path equal to the pattern leaves an empty rest and comes
    // back unchanged.
    final boolean prefixed = path.startsWith(pattern);
    final String pathWithoutStorage = prefixed ? path.substring(pattern.length()) : path.replace(pattern, "");
    if (!TextUtils.isEmpty(pathWithoutStorage))
      return prefixed ? path.substring(0, pattern.length()) : path.replace(pathWithoutStorage, "");
    return path;
  }

  public final String resolvePath(String path) {
    // Only a key followed by "/" matches, so "/usb2/x" is not reduced to "/usb"; with nested roots
    // the HashMap's iteration order decides which root wins.
    for (final String storagePath : storages.keySet()) {
      if (path.startsWith(storagePath + "/")) {
        path = extractRootPath(path, storagePath);
        break;
      }
    }
    return path;
  }

  public final boolean hasStorage(final String path) {
    return storages.containsKey(path);
  }

  public void clearStorage() {
    // The keys are copied first because keySet is a live view of the map and would be empty after
    // clear.
    final Set<String> paths = new HashSet<>(storages.keySet());
    storages.clear();
    notifyStoragePaths(paths.toArray(new String[paths.size()]));
  }

  public PlaylistStorage createStorage(final String path, final String name) {
    final String resolvedPath = resolvePath(path);
    // When a storage already exists at the resolved root it is returned as is, and the name given
    // here is not used.
    if (hasStorage(resolvedPath)) return getStorageByPath(resolvedPath);
    return registerStorage(new RemotePlaylistStorage(resolvedPath, name));
  }

  public PlaylistStorage createStorage(final String path, @StringRes final int nameRes) {
    final String resolvedPath = resolvePath(path);
    if (hasStorage(resolvedPath)) return getStorageByPath(resolvedPath);
    return registerStorage(new RemotePlaylistStorage(resolvedPath, nameRes));
  }

  public Observable<String[]> getObservable() {
    return pathObservable;
  }

  public PlaylistStorage getStorage(final String path) {
    final String resolvedPath = resolvePath(path);
    if (!hasStorage(resolvedPath)) return fallbackStorage;
    return getStorageByPath(resolvedPath);
  }

  public Set<String> getStoragePaths() {
    // This is the map's live key view, so it tracks later registrations and removals.
    return storages.keySet();
  }

  public boolean isStorageExist(final String path) {
    return hasStorage(resolvePath(path));
  }

  public void removeStorage(final String... paths) {
    // Paths are removed exactly as given, without resolving, yet every given path is announced
    // whether or not it was registered.
    for (final String path : paths)
      storages.remove(path);
    notifyStoragePaths(paths);
  }

  public final PlaylistStorage getStorageByPath(final String path) {
    final PlaylistStorage storage = storages.get(path);
    return storage == null ? fallbackStorage : storage;
  }

  public final PlaylistStorage registerStorage(final RemotePlaylistStorage storage) {
    storage.getChangeObservable().addObserver(storageObserver);
    // The key is the path the storage reports, and a storage already under that key is replaced.
    storages.put(storage.getPath(), storage);
    return storage;
  }

  public final void notifyStoragePaths(final String... paths) {
    // Null or empty arrays are dropped, so observers never receive an empty notification.
    if (paths == null || paths.length == 0) return;
    pathObservable.setChanged();
    pathObservable.notifyObservers(paths);
  }
}
