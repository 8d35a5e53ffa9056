/*
 * Holds the relative path of the body-slim graphics bundle, joined with the platform separator.
 */
package app.resources;

import java.io.File;

public class BodySlimBundle {
    public static final String bundlePath = "graphics" + File.separator + "body_slim.bundle";
}
