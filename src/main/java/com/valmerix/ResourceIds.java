package com.valmerix;

/**
 * Resource ids of other types (mipmaps and the like) the code reads by name; each is the R entry of
 * the same name.
 */
public final class ResourceIds {
    public static final int user_icon_placeholder = R.mipmap.user_icon_placeholder;
}
