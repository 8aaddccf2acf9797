package io.realm;

import com.dalranix.audioplayer.model.entities.FolderEntity;

/**
 * Realm's generated proxy class of FolderEntity. The Realm stand-in (stubs/java/io/realm) keeps
 * FolderEntity objects themselves as managed rows, so the proxy adds nothing; it exists for the
 * serializers that register it by name (SAPI.deserializeSFolder, SFolder.serializeFolder).
 */
public class FolderEntityRealmProxy extends FolderEntity {
}
