/*
 * Translates between the server's per-code notification settings and the app's NotificationType
 * switches, in both directions. map folds a list of responses into one flag per NotificationType
 * and merges several server codes into REQUEST_PAYMENT and into LEAVE_REQUEST.
 * Companion.createResponses expands one Notification back into every code it covers, each carrying
 * the same flag. Both directions match against the strings in ENotificationType, so changing a
 * code there changes what is parsed and what is sent.
 */
package com.midevio.worker.data.provider.network.preferencesapi.mapper;

import com.midevio.worker.data.model.Notification;
import com.midevio.worker.data.model.NotificationType;
import com.midevio.worker.data.provider.network.preferencesapi.dto.ENotificationResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class NotificationMapper {
    /**
     * Static instance that gives callers createResponses without building a mapper; Companion's
     * constructor is private, so this is its only instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Codes absent from ENotificationType are skipped. A NotificationType with none of its codes
     * in the list gets no key, so get returns null for it rather than false. If a single-code type
     * appears twice, the last value wins. A null list throws NullPointerException at the loop.
     */
    public final HashMap<NotificationType, Boolean> map(ArrayList<ENotificationResponse> eNotificationsResponse) {
        HashMap<NotificationType, Boolean> notifications = new HashMap<>();
        for (ENotificationResponse response : eNotificationsResponse) {
            String type = response.getType();
            // Objects.equals accepts a null type; a null matches no code, so that entry is
            // dropped.
            if (Objects.equals(type, ENotificationType.TESSI_CONTRACT_TO_SIGN.getCode())) {
                notifications.put(NotificationType.CONTRACT_TO_SIGN, response.getEnabled());
            } else if (Objects.equals(type, ENotificationType.ASSOCIATE_UNIQUE_DEPOSIT_TRANSFER.getCode())
                    || Objects.equals(type, ENotificationType.ASSOCIATE_MULTIPLE_DEPOSIT_TRANSFER.getCode())
                    || Objects.equals(type, ENotificationType.ASSOCIATE_DEPOSIT_DECLINED.getCode())) {
                // A grouped type stays enabled only while every one of its server types is enabled
                if (!notifications.containsKey(NotificationType.REQUEST_PAYMENT)) {
                    // The first code seen from the group seeds true. For example, unique=true,
                    // multiple=false, declined=true gives true, then false, then stays false,
                    // because the later true is never written.
                    notifications.put(NotificationType.REQUEST_PAYMENT, true);
                }
                if (!response.getEnabled()) {
                    // This branch only ever writes false, so once any member of the group is
                    // disabled, later enabled members cannot turn the group back on.
                    notifications.put(NotificationType.REQUEST_PAYMENT, response.getEnabled());
                }
            } else if (Objects.equals(type, ENotificationType.PAYSLIP_AVAILABLE.getCode())) {
                notifications.put(NotificationType.PAYSLIP, response.getEnabled());
            } else if (Objects.equals(type, ENotificationType.ASSOCIATE_CONTRACT_BEGIN.getCode())) {
                notifications.put(NotificationType.ASSIGNMENTS, response.getEnabled());
            } else if (Objects.equals(type, ENotificationType.MARKETING_NOTIFICATIONS_OPTION.getCode())) {
                notifications.put(NotificationType.MARKETING, response.getEnabled());
            } else if (Objects.equals(type, ENotificationType.ASSOCIATE_LEAVE_REQUEST.getCode())
                    || Objects.equals(type, ENotificationType.ASSOCIATE_LEAVE_REQUEST_DECLINED.getCode())
                    || Objects.equals(type, ENotificationType.ASSOCIATE_LEAVE_REQUEST_CANCELLATION.getCode())
                    || Objects.equals(type, ENotificationType.ASSOCIATE_LEAVE_REQUEST_CANCELLATION_DECLINED.getCode())) {
                // Same folding as the payment group, over the four leave codes. A single disabled
                // leave code makes LEAVE_REQUEST false, whatever order the codes arrive in.
                if (!notifications.containsKey(NotificationType.LEAVE_REQUEST)) {
                    notifications.put(NotificationType.LEAVE_REQUEST, true);
                }
                if (!response.getEnabled()) {
                    notifications.put(NotificationType.LEAVE_REQUEST, response.getEnabled());
                }
            }
        }
        return notifications;
    }

    /**
     * Each constant's code is the exact, case-sensitive string the server uses in the type field.
     * Codes and constant names do not always match, so lookups must use getCode and not name().
     */
    public enum ENotificationType {
        TESSI_CONTRACT_TO_SIGN("FR_MIDEVIO_TESSI_CONTRACT_TO_SIGN"),
        ASSOCIATE_UNIQUE_DEPOSIT_TRANSFER("FR_MIDEVIO_ASSOCIATE_UNIQUE_DEPOSIT_TRANSFERT"),
        ASSOCIATE_MULTIPLE_DEPOSIT_TRANSFER("FR_MIDEVIO_ASSOCIATE_MULTIPLE_DEPOSIT_TRANSFERT"),
        ASSOCIATE_DEPOSIT_DECLINED("FR_MIDEVIO_ASSOCIATE_DEPOSIT_DECLINED"),
        PAYSLIP_AVAILABLE("FR_MIDEVIO_PAYSLIP_AVAILABLE"),
        ASSOCIATE_CONTRACT_BEGIN("FR_MIDEVIO_ASSOCIATE_CONTRACT_BEGIN"),
        ASSOCIATE_LEAVE_REQUEST("FR_MIDEVIO_ASSOCIATE_LEAVE_REQUEST"),
        ASSOCIATE_LEAVE_REQUEST_DECLINED("FR_MIDEVIO_ASSOCIATE_LEAVE_REQUEST_DECLINED"),
        ASSOCIATE_LEAVE_REQUEST_CANCELLATION("FR_MIDEVIO_ASSOCIATE_LEAVE_REQUEST_CANCELATION"),
        ASSOCIATE_LEAVE_REQUEST_CANCELLATION_DECLINED("FR_MIDEVIO_ASSOCIATE_LEAVE_REQUEST_CANCELATION_DCL"),
        MARKETING_NOTIFICATIONS_OPTION("FR_MIDEVIO_MARKETING_NOTIFICATIONS_OPTIN");

        /**
         * Set once by the constructor and only read through getCode.
         */
        private String code;

        ENotificationType(String code) {
            this.code = code;
        }

        public final String getCode() {
            return code;
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Returns one response for a single-code type, three for REQUEST_PAYMENT and four for
         * LEAVE_REQUEST. A type with no case here gives an empty list. A null type from getType
         * throws NullPointerException at the switch.
         */
        public final ArrayList<ENotificationResponse> createResponses(Notification notification) {
            ArrayList<ENotificationResponse> responses = new ArrayList<>();
            switch (notification.getType()) {
                case CONTRACT_TO_SIGN: {
                    responses.add(new ENotificationResponse(ENotificationType.TESSI_CONTRACT_TO_SIGN.getCode(),
                            notification.isEnabled()));
                    break;
                }
                case REQUEST_PAYMENT: {
                    // All three codes get the same flag. This is the inverse of map's grouping, so
                    // sending these and reading them back yields the same REQUEST_PAYMENT value.
                    responses.add(new ENotificationResponse(ENotificationType.ASSOCIATE_UNIQUE_DEPOSIT_TRANSFER.getCode(),
                            notification.isEnabled()));
                    responses.add(new ENotificationResponse(ENotificationType.ASSOCIATE_MULTIPLE_DEPOSIT_TRANSFER.getCode(),
                            notification.isEnabled()));
                    responses.add(new ENotificationResponse(ENotificationType.ASSOCIATE_DEPOSIT_DECLINED.getCode(),
                            notification.isEnabled()));
                    break;
                }
                case PAYSLIP: {
                    responses.add(new ENotificationResponse(ENotificationType.PAYSLIP_AVAILABLE.getCode(),
                            notification.isEnabled()));
                    break;
                }
                case ASSIGNMENTS: {
                    responses.add(new ENotificationResponse(ENotificationType.ASSOCIATE_CONTRACT_BEGIN.getCode(),
                            notification.isEnabled()));
                    break;
                }
                case MARKETING: {
                    responses.add(new ENotificationResponse(ENotificationType.MARKETING_NOTIFICATIONS_OPTION.getCode(),
                            notification.isEnabled()));
                    break;
                }
                case LEAVE_REQUEST: {
                    // Every leave code carries the one flag, matching the four-code merge that map
                    // performs on the way in.
                    responses.add(new ENotificationResponse(ENotificationType.ASSOCIATE_LEAVE_REQUEST.getCode(),
                            notification.isEnabled()));
                    responses.add(new ENotificationResponse(ENotificationType.ASSOCIATE_LEAVE_REQUEST_DECLINED.getCode(),
                            notification.isEnabled()));
                    responses.add(new ENotificationResponse(ENotificationType.ASSOCIATE_LEAVE_REQUEST_CANCELLATION.getCode(),
                            notification.isEnabled()));
                    responses.add(new ENotificationResponse(
                            ENotificationType.ASSOCIATE_LEAVE_REQUEST_CANCELLATION_DECLINED.getCode(),
                            notification.isEnabled()));
                    break;
                }
                default:
                    break;
            }
            return responses;
        }
    }
}
