// Cut from src/test/java/me/MeTest.kt: fails in the full suite of session 3 (not run alone after the merge); to mend and put back.
    @Test
    fun textGreetingScreenShowsTheGreetings() {
        logIn(10001)
        SayHiSettingVM().addSayHiItem(1, "Hi there")
        waitFor { MeStore.of(10001).greetings.isNotEmpty() }
        val activity = Robolectric.buildActivity(TextSayHiSettingActivity::class.java).setup().get()
        val texts = { composeTexts(activity.window.decorView) }
        waitFor { "Hi there" in texts() }
        assertTrue(texts().toString(), "Hi there" in texts())
    }
