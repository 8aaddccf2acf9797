/*
 * Base addresses that request classes in this package extend with endpoint paths.
 */
package com.dalranix.audioplayer.api.caltazo;

/**
 * API endpoint constants
 */
public interface ICaltazoAPIConstants {

    String CALTAZO_HOST = "https://service.example:28080/account";

    String BIG_DATA_HOST = "http://bigdata.example/api/mus/v1";
    String BIG_DATA_HOST_NEW = "http://203.0.113.10";
}
