// Stand-in for SVGAPlayer (com.opensource.svgaplayer); no registry serves it.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
