/*
 * An empty Serializable model type with no fields or behaviour.
 */
package com.raltadex.accentz2.model;

import java.io.Serializable;

public class ScoreResult implements Serializable {
}
