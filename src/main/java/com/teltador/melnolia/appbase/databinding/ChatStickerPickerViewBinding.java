package com.teltador.melnolia.appbase.databinding;

public final class ChatStickerPickerViewBinding {}
