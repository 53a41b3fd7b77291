/*
 * Routes each incoming device packet to the service, reading byte 3 as the command code and later
 * bytes as its arguments. Every packet first refreshes lastBindTime; most codes then pass one or
 * two argument bytes to a nullable listener on V2CommandHandlerService and do nothing when it is
 * unset or the packet is too short. A few codes instead start or stop recording, mute the player
 * or launch coroutines on the service scope. Text payloads run from index 6 or 7 up to, but not
 * including, the final two bytes.
 */
package app.service.v2;

import app.device.callbacks.SpeechTextTarget;
import app.setting.viewmodel.SpeechViewModel;

import com.garveria.czi.common.entity.LKTopInfo;
import com.garveria.czi.common.ext.NumberExtKt;
import com.garveria.czi.dev.service.V2CommandHandlerService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Kotlin one-argument function, so it can be registered wherever a byte-array packet handler is
 * expected; all shared state lives in the service it holds.
 */
public final class PacketDispatcher extends Lambda implements Function1 {
  public final V2CommandHandlerService service;

    public PacketDispatcher(V2CommandHandlerService service) {
        super(1);
        this.service = service;
    }

    @Override
    public final Object invoke(Object obj) {
        byte[] packet = (byte[]) obj;
        Intrinsics.checkNotNullParameter(packet, "it");
        // The timestamp is set before any length check, so even a malformed or unknown packet
        // counts as activity.
        this.service.lastBindTime = System.currentTimeMillis();
        if (packet.length < 4) {
            return Unit.INSTANCE;
        }
        // packet[3] holds the command code, the following bytes its arguments
        if (packet[3] != 112) {
            // Code 2 needs six bytes because it reads index 5: byte 4 goes to cmd02Listener as it
            // is, byte 5 to cmd02ValueListener after NumberExtKt.wrapInt.
            if (packet[3] == 2 && packet.length > 5) {
                Function1 listener = service.cmd02Listener;
                if (listener != null) {
                    listener.invoke(Byte.valueOf(packet[4]));
                }
                Function1 valueListener = service.cmd02ValueListener;
                if (valueListener != null) {
                    valueListener.invoke(NumberExtKt.wrapInt(packet[5]));
                }
            } else if (packet[3] == 3 && packet.length > 4) {
                // Code 3 needs only five bytes and gives the same byte 4 to both of its listeners.
                Function1 listener = service.cmd03Listener;
                if (listener != null) {
                    listener.invoke(Byte.valueOf(packet[4]));
                }
                Function1 valueListener = service.cmd03ValueListener;
                if (valueListener != null) {
                    valueListener.invoke(Byte.valueOf(packet[4]));
                }
            } else {
                // Code 41 (0x29) controls live recording; F2 or F3 counts only when byte 5 is 0,
                // and other argument values are ignored.
                if (packet[3] == 41 && packet.length > 5) {
                    // Bytes are signed, so -14 and -13 are 0xF2 and 0xF3. Recording starts only
                    // while liveTalking is set.
                    if (-14 == packet[4] && packet[5] == 0 && service.liveTalking) {
                        // Each start gets a new DataCallbackListener, so captured audio flows to
                        // audioDataCoroutine on the service scope.
                        service.recorder.getValue().start(new DataCallbackListener(service));
                    } else if (-13 == packet[4] && packet[5] == 0) {
                        // Clearing liveTalking first means a later F2 packet cannot restart
                        // recording until the flag is set again; cancelJobs then stops the running
                        // work.
                        service.liveTalking = false;
                        service.cancelJobs();
                    }
                } else if (packet[3] == 43 && packet.length > 5) {
                    // Code 43 (0x2B) sets player mute: F2 with a zero byte 5 unmutes, F3 mutes,
                    // and anything else leaves it unchanged.
                    if (packet[4] == -14 && packet[5] == 0) {
                        service.player.setMute(false);
                    } else if (packet[4] == -13 && packet[5] == 0) {
                        service.player.setMute(true);
                    }
                } else if (packet[3] == 44) {
                    // Code 44 has no length check past byte 3 and hands the whole packet to
                    // SendBytesCoroutine on the default dispatcher.
                    BuildersKt.launch(service.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SendBytesCoroutine(service, packet, null));
                } else if (packet[3] == 5) {
                    try {
                        // Parses from index 4 up to the last two bytes, so a 12-byte packet gives
                        // indices 4 to 9; a packet under six bytes makes the range invalid, which
                        // throws inside this try and is caught below.
                        LKTopInfo parsed = LKTopInfo.Companion.parse(ArraysKt.copyOfRange(packet, 4, packet.length - 2));
                        Function1 listener = service.topInfoListener;
                        if (listener != null) {
                            listener.invoke(parsed);
                        }
                    } catch (Exception e) {
                        StringBuilder sb = new StringBuilder("proto error: ");
                        sb.append(e.getMessage());
                        String msg = sb.toString();
                        Intrinsics.checkNotNullParameter(msg, "msg");
                    }
                } else if (packet[3] == -10 && packet.length > 4) {
                    // Code -10 is 0xF6; byte 4 passes through NumberExtKt.wrapInt before reaching
                    // cmdF6Listener.
                    Function1 listener = service.cmdF6Listener;
                    if (listener != null) {
                        listener.invoke(NumberExtKt.wrapInt(packet[4]));
                    }
                } else if (packet[3] == 48 && packet.length > 5) {
                    // Code 48 (0x30) acts only when byte 5 is 0; byte 4 then selects text lines
                    // (0) or an AI config JSON string (1), and other values are dropped.
                    if (packet[5] == 0) {
                        if (packet[4] == 0) {
                            // Bytes 1 and 2 are read as a number; only when it exceeds 8 and the
                            // packet has at least eight bytes is there text to decode, and
                            // otherwise the listener receives an empty list.
                            if (NumberExtKt.toLong(ArraysKt.copyOfRange(packet, 1, 3)) > 8 && packet.length >= 8) {
                                CharSequence content = new String(ArraysKt.copyOfRange(packet, 6, packet.length - 2), Charsets.UTF_8);
                                // LF and CRLF both end a line, but a lone CR stays in the text; at
                                // a CRLF the first alternative fails on the CR and the second
                                // matches both characters.
                                Pattern pattern = Pattern.compile("\n|\r\n");
                                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                                StringsKt.requireNonNegativeLimit(0);
                                // split the payload into lines
                                Matcher matcher = pattern.matcher(content);
                                List lines;
                                // With no separator the whole text becomes a one-element list,
                                // even when that text is empty.
                                if (!matcher.find()) {
                                    lines = CollectionsKt.listOf(content.toString());
                                } else {
                                    ArrayList found = new ArrayList(10);
                                    int start = 0;
                                    do {
                                        // Each piece runs from the end of the previous match to
                                        // the start of this one: a, LF, b, CRLF, c gives a, b and
                                        // c, and a trailing separator adds a final empty string.
                                        found.add(content.subSequence(start, matcher.start()).toString());
                                        start = matcher.end();
                                    } while (matcher.find());
                                    found.add(content.subSequence(start, content.length()).toString());
                                    lines = found;
                                }
                                Object result = CollectionsKt.toList((Collection) lines);
                                Function1 listener = service.textLinesListener;
                                if (listener != null) {
                                    listener.invoke(result);
                                }
                            } else {
                                Function1 listener = service.textLinesListener;
                                if (listener != null) {
                                    listener.invoke(CollectionsKt.emptyList());
                                }
                            }
                        } else if (packet[4] == 1 && packet.length >= 8) {
                            // Sub-command 1 decodes the same payload range as UTF-8 JSON and
                            // leaves its handling to aiConfigCoroutine on the default dispatcher.
                            final String json = new String(ArraysKt.copyOfRange(packet, 6, packet.length - 2), Charsets.UTF_8);
                            try {
                                BuildersKt.launch(service.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, c) -> AiConfigCoroutineKt.aiConfigCoroutine(json, service, c));
                            } catch (Exception e2) {
                                StringBuilder sb2 = new StringBuilder("ai config decode error: ");
                                sb2.append(e2.getMessage());
                                String msg2 = sb2.toString();
                                Intrinsics.checkNotNullParameter(msg2, "msg");
                            }
                        }
                    }
                } else if ((packet[3] == 33 || packet[3] == 32) && packet.length > 5) {
                    // Codes 32 and 33 (0x20, 0x21) share cmd20Listener and pass only byte 5, so
                    // the listener cannot tell the two codes apart.
                    Function1 listener = service.cmd20Listener;
                    if (listener != null) {
                        listener.invoke(Byte.valueOf(packet[5]));
                    }
                } else if (packet[3] == 49 && packet.length > 5) {
                    // Codes 0x31, 0x34 and 0x32 follow the same pattern: byte 5 goes to each
                    // code's own listener once the packet has six bytes.
                    Function1 listener = service.cmd31Listener;
                    if (listener != null) {
                        listener.invoke(Byte.valueOf(packet[5]));
                    }
                } else if (packet[3] == 52 && packet.length > 5) {
                    Function1 listener = service.cmd34Listener;
                    if (listener != null) {
                        listener.invoke(Byte.valueOf(packet[5]));
                    }
                } else if (packet[3] == 50 && packet.length > 5) {
                    Function1 listener = service.cmd32Listener;
                    if (listener != null) {
                        listener.invoke(Byte.valueOf(packet[5]));
                    }
                } else if (packet[3] == 20 || packet[3] == 16 || packet[3] == 18 || packet[3] == 21 || packet[3] == 17) {
                    // these commands get the whole packet
                    Function1 listener = service.packetListener;
                    // Nothing beyond the command byte is length-checked here, so listeners for
                    // codes 0x10, 0x11, 0x12, 0x14 and 0x15 must check sizes themselves.
                    if (listener != null) {
                        listener.invoke(packet);
                    }
                } else if (packet[3] == 83 && packet.length > 6) {
                    // Code 83 (0x53) reports byte 6 only when byte 5 is 0, widened to Integer with
                    // its sign, so 0xFF arrives as -1.
                    if (packet[5] == 0) {
                        Function1 listener = service.cmd53Listener;
                        if (listener != null) {
                            listener.invoke(Integer.valueOf(packet[6]));
                        }
                    }
                } else if (packet[3] == 99 && packet.length > 4) {
                    // Code 99 (0x63) feeds cmd63Listener in two forms: byte 4 at 0xA0 (-96) with
                    // byte 6 at 0 passes byte 5, while byte 4 at 0xA1 (-95) always delivers -95.
                    if (packet.length > 6 && packet[4] == -96 && packet[6] == 0) {
                        Function1 listener = service.cmd63Listener;
                        if (listener != null) {
                            listener.invoke(Byte.valueOf(packet[5]));
                        }
                    } else if (packet[4] == -95) {
                        Function1 listener = service.cmd63Listener;
                        if (listener != null) {
                            listener.invoke(Byte.valueOf(packet[4]));
                        }
                    }
                } else if (packet[3] == 34 && packet.length > 6) {
                    // Code 34 (0x22) passes byte 6 when byte 5 is 0.
                    if (packet[5] == 0) {
                        Function1 listener = service.cmd22Listener;
                        if (listener != null) {
                            listener.invoke(Byte.valueOf(packet[6]));
                        }
                    }
                } else if (packet[3] == -11 && packet.length > 5) {
                    // Code -11 is 0xF5, whose two-argument listener gets bytes 4 and 5 together.
                    Function2 listener = service.cmdF5Listener;
                    if (listener != null) {
                        listener.invoke(Byte.valueOf(packet[4]), Byte.valueOf(packet[5]));
                    }
                }
            }
        } else if (packet.length > 6 && packet[4] == 0) {
            Function2 listener = service.cmd70Listener;
            if (listener != null) {
                listener.invoke(Byte.valueOf(packet[5]), Byte.valueOf(packet[6]));
            }
        } else if (packet.length > 4 && packet[4] == 1) {
            // Sub-command 1 needs at least nine bytes; text runs from index 7 up to the last two
            // bytes, so a 12-byte packet yields three UTF-8 bytes and a 9-byte one yields an empty
            // string.
            if (packet.length - 2 >= 7) {
                final String text = new String(ArraysKt.copyOfRange(packet, 7, packet.length - 2), Charsets.UTF_8);
                SpeechTextTarget callback = service.speechCallback;
                if (callback != null) {
                    byte code = packet[5];
                    // Posted only when byte 6 is 0, paired with byte 5; postValue lets this run
                    // off the main thread.
                    if (packet[6] == 0) {
                        SpeechViewModel speechViewModel = callback.activity.getViewModel();
                        speechViewModel.sequenceLive.postValue(new Pair(Byte.valueOf(code), text));
                    }
                }
            }
        } else if (packet.length > 5 && packet[4] == 2) {
            // Sub-commands 2, 3 and 4 each forward byte 5 to their own listener and need six
            // bytes.
            Function1 listener = service.cmd70Sub2Listener;
            if (listener != null) {
                listener.invoke(Byte.valueOf(packet[5]));
            }
        } else if (packet.length > 5 && packet[4] == 3) {
            Function1 listener = service.cmd70Sub3Listener;
            if (listener != null) {
                listener.invoke(Byte.valueOf(packet[5]));
            }
        } else if (packet.length > 5 && packet[4] == 4) {
            Function1 listener = service.cmd70Sub4Listener;
            if (listener != null) {
                listener.invoke(Byte.valueOf(packet[5]));
            }
        }
        return Unit.INSTANCE;
    }
}
