/*
 * Loads common phrases for ChatVM. With auto, it loads without refresh and drops the return value.
 * Otherwise it forces a refresh and posts the list.
 */
package com.teltador.melnolia.message.chat

import com.teltador.melnolia.message.commonphrases.CommonPhrasesModel

suspend fun ChatVM.getCommonPhrasesList(auto: Boolean) {
    if (auto) {
        CommonPhrasesModel.getCommonPhrasesList(refresh = false, noticeDataSetChange = true)
    } else {
        // setValue must run on the main thread, so this coroutine has to resume there.
        commonPhrasesLiveData.value = CommonPhrasesModel.getCommonPhrasesList(refresh = true)
    }
}
