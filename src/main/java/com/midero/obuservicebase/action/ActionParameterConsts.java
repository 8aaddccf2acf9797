/*
 * Keys for parameters in action messages; only the page key is defined here.
 */
package com.midero.obuservicebase.action;

public interface ActionParameterConsts {
    String PAGE = "page";
}
