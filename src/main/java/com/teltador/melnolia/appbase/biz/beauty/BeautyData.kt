/*
 * Beauty settings serialised with Gson, split into filter, skin and face-shape groups. Each
 * property maps to a fixed JSON key through SerializedName, and every level defaults to 0. Every
 * constructor parameter has a default, so Kotlin generates a no-argument constructor, and Gson
 * keeps those defaults for keys missing from the JSON. All classes are Serializable, so they can
 * be stored in a Bundle.
 */
package com.teltador.melnolia.appbase.biz.beauty

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's saved beauty settings: filter strengths, skin and face shape. */
data class BeautyData(
    @SerializedName("filter")
    val filter: BeautyFilterData = BeautyFilterData(),
    @SerializedName("face")
    val face: BeautyFaceData = BeautyFaceData(),
    @SerializedName("body")
    val body: BeautyBodyData = BeautyBodyData()
) : Serializable

/** Skin levels (FaceUnity face beautification). */
data class BeautyFaceData(
    @SerializedName("blur_level") var blurLevel: Float = 0f,
    @SerializedName("color_level") var colorLevel: Float = 0f,
    @SerializedName("red_level") var redLevel: Float = 0f,
    @SerializedName("sharpen") var sharpen: Float = 0f,
    @SerializedName("eye_bright") var eyeBright: Float = 0f,
    @SerializedName("tooth_whiten") var toothWhiten: Float = 0f,
    @SerializedName("remove_pouch_strength") var removePouch: Float = 0f,
    @SerializedName("remove_nasolabial_folds_strength") var removeNasolabialFolds: Float = 0f
) : Serializable

/** Face shape intensities (FaceUnity face shape). */
data class BeautyBodyData(
    @SerializedName("cheek_thinning") var cheekThinning: Float = 0f,
    @SerializedName("cheek_v") var cheekV: Float = 0f,
    @SerializedName("cheek_narrow") var cheekNarrow: Float = 0f,
    @SerializedName("cheek_short") var cheekShort: Float = 0f,
    @SerializedName("cheek_small") var cheekSmall: Float = 0f,
    @SerializedName("intensity_cheekbones") var cheekbones: Float = 0f,
    @SerializedName("intensity_lower_jaw") var lowerJaw: Float = 0f,
    @SerializedName("eye_enlarging") var eyeEnlarging: Float = 0f,
    @SerializedName("intensity_eye_circle") var eyeCircle: Float = 0f,
    @SerializedName("intensity_chin") var chin: Float = 0f,
    @SerializedName("intensity_forehead") var forehead: Float = 0f,
    @SerializedName("intensity_nose") var nose: Float = 0f,
    @SerializedName("intensity_mouth") var mouth: Float = 0f,
    @SerializedName("intensity_canthus") var canthus: Float = 0f,
    @SerializedName("intensity_eye_space") var eyeSpace: Float = 0f,
    @SerializedName("intensity_eye_rotate") var eyeRotate: Float = 0f,
    @SerializedName("intensity_long_nose") var longNose: Float = 0f,
    @SerializedName("intensity_philtrum") var philtrum: Float = 0f,
    @SerializedName("intensity_smile") var smile: Float = 0f
) : Serializable {
    /**
     * Declared in the class body rather than the constructor, so the data class equals, hashCode,
     * copy and toString ignore it. Gson still reads and writes it.
     */
    @SerializedName("cheek_long")
    var cheekLong: Float = 0f

    /**
     * Like cheekLong, this field lies outside the data class's generated members but is still
     * serialised.
     */
    @SerializedName("cheek_circle")
    var cheekCircle: Float = 0f
}
