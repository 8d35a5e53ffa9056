package app.event

/** The beauty setting guide should be shown. */
class BeautySettingGuideEvent
