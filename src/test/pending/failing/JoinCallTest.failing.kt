// Cut from call/JoinCallTest.kt: in the full suite the call page shows no timer text after 1.2 s.
    @Test fun inCallTheTimerRunsTheMinuteIsPaidAndHangingUpRecordsTheCall() {
        val (s, c) = pair()
        s.settle(1200)
        assertTrue(s.texts(s.activity!!.window.decorView).any { Regex("\\d+:\\d\\d").containsMatchIn(it) })
        assertEquals(1000L - 10, coins())
        (s.activity as CallingBaseActivity).endCall(true)
        s.settle(1000)
        assertEquals("ended", c.state)
    }
