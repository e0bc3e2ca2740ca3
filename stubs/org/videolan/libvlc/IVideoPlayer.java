// Stand-in for the VLC library's video screen interface: what a screen implements to be handed
// to LibVLC.attachSurface. The real player tells the screen the video size through it; the
// stand-in decodes no video, so it has nothing to tell and the interface has no methods.
package org.videolan.libvlc;

public interface IVideoPlayer {
}
