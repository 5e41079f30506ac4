// Stand-in for the Easemob chat SDK (not the real SDK): the body of a message.
package com.easemob.chat;

public abstract class MessageBody {
}
