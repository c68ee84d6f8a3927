// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.frame;

/** Frame processor: receives each preview frame. */
public interface FrameProcessor {
    void process(Frame frame);
}
