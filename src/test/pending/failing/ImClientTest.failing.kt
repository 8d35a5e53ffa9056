// Cut from src/test/java/im/ImClientTest.kt: fails in the full suite of session 3 (another test's IM login leaks in); to mend and put back.
    @Test
    fun anImTokenTheServerDidNotIssueIsRefused() {
        logIn(10003, imToken = "forged")
        assertNull(ImStubServer.loggedInAccount())
        assertFalse(ImClient.isEnabled())
    }
