/*
 * Three string arrays, each starting empty rather than null.
 */
package com.dalranix.audioplayer.api.entities;

public class SHintEntity {

    public String[] one = new String[0];
    public String[] two = new String[0];
    public String[] three = new String[0];

}
