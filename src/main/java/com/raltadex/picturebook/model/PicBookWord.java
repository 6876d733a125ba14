/*
 * Empty serializable type; it carries no data of its own.
 */
package com.raltadex.picturebook.model;

import java.io.Serializable;

public class PicBookWord implements Serializable {
}
