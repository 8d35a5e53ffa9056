// Stand-in for FaceUnity's JNI wrapper com.faceunity.wrapper.faceunity (no native library here).
package com.faceunity.wrapper;

public class faceunity {
    public static int fuGetSystemError() {
        return 0;
    }
}
