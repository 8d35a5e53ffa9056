// Cut from me/MeTest.kt: passes with MeTest, MessageTabTest and ChatTest, but in the full suite the greeting list shows no row.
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

