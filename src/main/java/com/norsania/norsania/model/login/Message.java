package com.norsania.norsania.model.login;

/**
 * Message entry of a Facebook account response (FacebookAccount.getMessage()); no caller reads a
 * field of it.
 */
public class Message {
}
