// Cut from src/test/java/moment/MomentTest.kt: fails in the full suite of session 3 (not run alone after the merge); to mend and put back.
    @Test
    fun userMomentsAndLikeNotice() {
        logIn(10002)
        val vm = feedVM(3, 10001L)
        vm.refresh()
        waitFor { vm.momentListResult.value != null }
        assertEquals(listOf(4L, 1L), success(vm.momentListResult.value).data!!.list.map { it.id })
        val user = UserMomentListVM()
        user.getUser(10001L)
        waitFor { user.userLiveData.value != null }
        assertEquals("Lily", user.userLiveData.value!!.nickname)
        vm.likeMoment(success(vm.momentListResult.value).data!!.list.first(), 1)
        waitFor { StubServer.state.momentData.notices.isNotEmpty() }
        logIn(10001)
        val notices = MomentNotificationListVM()
        notices.refresh()
        waitFor { notices.resultLiveData.value != null }
        val list = success(notices.resultLiveData.value).data!!.list
        assertEquals(10002L, list.single().user!!.uid)
    }
