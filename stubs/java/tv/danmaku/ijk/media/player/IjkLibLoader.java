/*
 * Stand-in for ijkplayer's IjkLibLoader (ijkplayer is not served by a registry): nothing native
 * is loaded here, so it has no members.
 */
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
}
