/*
 * Serializable page model that holds only the public hasRecord flag.
 */
package com.raltadex.picturebook.model;

import java.io.Serializable;

public class PicturePage implements Serializable {
	public boolean hasRecord;
}
