package com.dalranix.audioplayer.api.local;

/**
 * Options of the local library. SLocal hands them to its folders and searches; the local library
 * needs no key or account, so there is nothing to set.
 */
public class SLocalOptions {
}
