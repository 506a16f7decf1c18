// Stand-in for XPage's CoreAnim enum (the library is not served by any registry here): only the members the app uses.
package com.xuexiang.xpage.enums;

public enum CoreAnim {
    none, slide, fade, zoom
}
