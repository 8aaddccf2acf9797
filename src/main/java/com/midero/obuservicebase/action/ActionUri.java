/*
 * Builds every path by concatenating module prefixes, split into paths the OBU handles and paths
 * the App receives. Most App paths reuse the OBU constants, so both sides compare identical
 * strings; for example App.Player.PLAY and OBU.Player.PLAY are both "/player/play".
 */
package com.midero.obuservicebase.action;

/**
 * Paths of all actions exchanged between the OBU and the App.
 */
public interface ActionUri {
    interface OBU {
        // Player
        interface Player {
            String MODULE_PATH = "/player";

            String PLAY = MODULE_PATH + "/play";
            String PAUSE = MODULE_PATH + "/pause";
            /**
             * Resolves to "/player/previous"; the path, not the constant name, is what gets sent.
             */
            String PREVIOUSE = MODULE_PATH + "/previous";
            String NEXT = MODULE_PATH + "/next";
            String RANDOM = MODULE_PATH + "/random";
            String REPEAT = MODULE_PATH + "/repeat";

            String GET_PLAYBACK = MODULE_PATH + "/status";
            String GET_PLAYING_TRACK_INFO = MODULE_PATH + "/media";

            interface Equalizer {
                /**
                 * This MODULE_PATH hides Player's inside Equalizer, so it must name
                 * Player.MODULE_PATH explicitly; it yields "/player/eq", making VOCAL
                 * "/player/eq/1" and CUSTOM "/player/eq/7".
                 */
                String MODULE_PATH = Player.MODULE_PATH + "/eq";

                String VOCAL = MODULE_PATH + "/1";
                String POP = MODULE_PATH + "/2";
                String JAZZ = MODULE_PATH + "/3";
                String CLASSICAL = MODULE_PATH + "/4";
                String ROCK = MODULE_PATH + "/5";
                String DANCE = MODULE_PATH + "/6";
                String CUSTOM = MODULE_PATH + "/7";
            }

            interface Favorite {
                /**
                 * Yields "/player/favorite", so LIKE is "/player/favorite/1" and MY_MUSIC_TOGGLE
                 * is "/player/favorite/all".
                 */
                String MODULE_PATH = Player.MODULE_PATH + "/favorite";

                String CANCEL_LIKE = MODULE_PATH + "/0";
                String LIKE = MODULE_PATH + "/1";
                String DISLIKE = MODULE_PATH + "/2";
                String MY_MUSIC_TOGGLE = MODULE_PATH + "/all";
            }

            /**
             * Declared after the nested interfaces but still in Player's scope, so MODULE_PATH
             * here is "/player" and SEEK is "/player/seek".
             */
            String SEEK = MODULE_PATH + "/seek";
        }

        // Playlist
        interface Playlist {
            String MODULE_PATH = "/playlist";
            /**
             * The bare "/playlist" has no trailing slash, so LinkService.onMessageReceived does
             * not record it as currentPlayMenu, while "/playlist/0" through "/playlist/search" are
             * recorded.
             */
            String GET_ALL = MODULE_PATH;
            String GET_SCENARIO = MODULE_PATH + "/0";
            String GET_MOOD = MODULE_PATH + "/1";
            String GET_MUSIC_PLAYGROUND = MODULE_PATH + "/2";
            String GET_GUESS_LIKE = MODULE_PATH + "/3";
            String GET_HOT = MODULE_PATH + "/4";
            String GET_MY_MUSIC = MODULE_PATH + "/5";
            String GET_SEARCH = MODULE_PATH + "/search";
            /**
             * Leaves out GET_ALL; the first six entries follow the numeric suffixes, so index 2
             * holds "/playlist/2", and search comes last at index 6.
             */
            String[] PLAYLIST_PATH_ARRAY = new String[]{GET_SCENARIO, GET_MOOD, GET_MUSIC_PLAYGROUND, GET_GUESS_LIKE, GET_HOT, GET_MY_MUSIC, GET_SEARCH};
        }

        String TRACKS = "/tracks";
        String IMAGE = "/image";
        String SPEECH_SEARCH = "/search/voice";

        String LANGUAGE = "/language";
    }

    interface App {
        interface Player {
            String PLAY = OBU.Player.PLAY;
            String PAUSE = OBU.Player.PAUSE;
            /**
             * Written as literals but equal to OBU.Player.GET_PLAYBACK and GET_PLAYING_TRACK_INFO;
             * changing one side alone would break the match.
             */
            String PLAYBACK_CHANGE = "/player/status";
            String PLAYING_TRACK_CHANGE = "/player/media";

            interface Equalizer {
                String VOCAL = OBU.Player.Equalizer.VOCAL;
                String POP = OBU.Player.Equalizer.POP;
                String JAZZ = OBU.Player.Equalizer.JAZZ;
                String CLASSICAL = OBU.Player.Equalizer.CLASSICAL;
                String ROCK = OBU.Player.Equalizer.ROCK;
                String DANCE = OBU.Player.Equalizer.DANCE;
                String CUSTOM = OBU.Player.Equalizer.CUSTOM;
            }
        }

        interface Playlist {
            /**
             * Reuses the OBU prefix, so UPDATE_SCENARIO and OBU GET_SCENARIO are the same
             * "/playlist/0".
             */
            String MODULE_NAME = OBU.Playlist.MODULE_PATH;
            String UPDATE_ALL = MODULE_NAME;

            String UPDATE_SCENARIO = MODULE_NAME + "/0";
            String UPDATE_MOOD = MODULE_NAME + "/1";
            String UPDATE_MUSIC_PLAYGROUND = MODULE_NAME + "/2";
            String UPDATE_GUESS_LIKE = MODULE_NAME + "/3";
            String UPDATE_HOT = MODULE_NAME + "/4";
            String UPDATE_MY_MUSIC = MODULE_NAME + "/5";
            String UPDATE_SEARCH = MODULE_NAME + "/search";
            /**
             * These also start with "/playlist/", so when received they replace
             * LinkService.currentPlayMenu too.
             */
            String NOTIFY_PLAYLIST_CHANGE = MODULE_NAME + "/change";
            String NOTIFY_TRACK_ADDED = MODULE_NAME + "/change/add";
            String NOTIFY_TRACK_DELETED = MODULE_NAME + "/change/del";
            String NOTIFY_TRACK_REINDEX = MODULE_NAME + "/change/reindex";
        }

        String TRACKS = OBU.TRACKS;
        String IMAGE = OBU.IMAGE;
        String SPEECH_SEARCH = OBU.SPEECH_SEARCH;

        /**
         * Has no OBU counterpart and sits under "/app" rather than a module prefix.
         */
        String ERROR = "/app/error";
    }
}
