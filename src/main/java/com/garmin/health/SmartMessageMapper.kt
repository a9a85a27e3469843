/*
 * Converts between individual GDI protobuf messages and the GDISmartProto.Smart envelope that
 * carries them as extensions. toSmart takes a message builder, picks the service wrapper that owns
 * its type, sets the message on that wrapper and attaches the wrapper to a new Smart as an
 * extension. extractMessage goes the other way: it finds the first service extension present and
 * returns the first populated field inside it, and classify sorts that message into one of four
 * transfer kinds or UNKNOWN. registerExtensions adds the same eight service extensions to a
 * registry, which must happen before Smart bytes are parsed or extractMessage finds nothing. A
 * typical round trip: a DataUploadRequest builder goes through toSmart, comes back from
 * extractMessage as a DataUploadRequest message, and classify reports UPLOAD_REQUEST.
 */
package com.garmin.health

import com.garmin.proto.generated.GDIConnectIQInstalledApps
import com.garmin.proto.generated.GDIConnectIQInstalledAppsExtension
import com.garmin.proto.generated.GDICore
import com.garmin.proto.generated.GDICoreExtension
import com.garmin.proto.generated.GDIDataTransferExtension
import com.garmin.proto.generated.GDIDataTransferProto
import com.garmin.proto.generated.GDIDeviceStatus
import com.garmin.proto.generated.GDIDeviceStatusExtension
import com.garmin.proto.generated.GDIGarminConnect
import com.garmin.proto.generated.GDIGarminConnectExtension
import com.garmin.proto.generated.GDIHSAData
import com.garmin.proto.generated.GDIHSADataExtension
import com.garmin.proto.generated.GDIRealtimeSettingsExtension
import com.garmin.proto.generated.GDIRealtimeSettingsProto
import com.garmin.proto.generated.GDISimpleSetup
import com.garmin.proto.generated.GDISimpleSetupExtension
import com.garmin.proto.generated.GDISmartProto

import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.MessageLite

/**
 * Holds no fields, so every function's result depends only on its arguments. The only ordering
 * callers need is to parse Smart bytes with a registry prepared by registerExtensions.
 */
object SmartMessageMapper {
    /**
     * Maps a protocol buffer message builder to the appropriate SMART wrapper based on its type.
     *
     */
    fun toSmart(
        lowestMessage: MessageLite.Builder,
    ): GDISmartProto.Smart? {
        // Matching is by exact runtime class, so only the generated Builder class of each listed
        // message matches. A built message instance, or a builder of any type without a branch,
        // falls to the else arm and yields null. Keys are evaluated top to bottom, each one
        // allocating a throwaway builder just to read its class, and the first equal key wins.
        return when (lowestMessage.javaClass) {
            // The cast cannot fail because the class was just compared equal. Passing the Builder
            // to setSyncRequest builds it at this moment, so edits made to the caller's builder
            // afterwards do not reach the returned Smart.
            GDICore.SyncRequest.newBuilder().javaClass -> {
                // Two builds happen here: the inner one finishes the CoreService wrapper, and the
                // outer one finishes the Smart after the wrapper is stored under the coreService
                // extension.
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDICoreExtension.coreService,
                    GDICore.CoreService.newBuilder()
                        .setSyncRequest(lowestMessage as GDICore.SyncRequest.Builder).build()
                ).build()
            }

            // Uses the same core wrapper as the request case; which CoreService field is set is
            // what later tells extractMessage whether it holds a request or a response.
            GDICore.SyncResponse.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDICoreExtension.coreService,
                    GDICore.CoreService.newBuilder()
                        .setSyncResponse(lowestMessage as GDICore.SyncResponse.Builder).build()
                ).build()
            }

            // The three battery status messages all share the deviceStatusService extension and
            // differ only in which DeviceStatusService setter receives the builder.
            GDIDeviceStatus.RemoteDeviceBatteryStatusRequest.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDIDeviceStatusExtension.deviceStatusService,
                    GDIDeviceStatus.DeviceStatusService.newBuilder()
                        .setRemoteDeviceBatteryStatusRequest(
                            lowestMessage as GDIDeviceStatus.RemoteDeviceBatteryStatusRequest.Builder
                        )
                        .build()
                ).build()
            }

            GDIDeviceStatus.RemoteDeviceBatteryStatusChangedNotification.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDIDeviceStatusExtension.deviceStatusService,
                    GDIDeviceStatus.DeviceStatusService.newBuilder()
                        .setRemoteDeviceBatteryStatusChangedNotification(
                            lowestMessage as GDIDeviceStatus.RemoteDeviceBatteryStatusChangedNotification.Builder
                        )
                        .build()
                ).build()
            }

            GDIDeviceStatus.RemoteDeviceBatteryStatusResponse.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDIDeviceStatusExtension.deviceStatusService,
                    GDIDeviceStatus.DeviceStatusService.newBuilder()
                        .setRemoteDeviceBatteryStatusResponse(
                            lowestMessage as GDIDeviceStatus.RemoteDeviceBatteryStatusResponse.Builder
                        )
                        .build()
                ).build()
            }

            // All eight ConnectIQ installed-apps messages, from here down to
            // UpdateInstalledAppsResponse, go into one ConnectIQInstalledAppsService wrapper under
            // the connectIqInstalledAppsService extension.
            GDIConnectIQInstalledApps.LaunchAppRequest.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDIConnectIQInstalledAppsExtension.connectIqInstalledAppsService,
                    GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder()
                        .setLaunchAppRequest(
                            lowestMessage as GDIConnectIQInstalledApps.LaunchAppRequest.Builder
                        )
                        .build()
                ).build()
            }

            GDIConnectIQInstalledApps.LaunchAppResponse.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDIConnectIQInstalledAppsExtension.connectIqInstalledAppsService,
                    GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder()
                        .setLaunchAppResponse(
                            lowestMessage as GDIConnectIQInstalledApps.LaunchAppResponse.Builder
                        )
                        .build()
                ).build()
            }

            GDIConnectIQInstalledApps.GetInstalledAppsRequest.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDIConnectIQInstalledAppsExtension.connectIqInstalledAppsService,
                    GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder()
                        .setGetInstalledAppsRequest(
                            lowestMessage as GDIConnectIQInstalledApps.GetInstalledAppsRequest.Builder
                        )
                        .build()
                ).build()
            }

            // The response carrying the installed app list is wrapped the same way as its request;
            // extractMessage returns it through getInstalledAppsResponse.
            GDIConnectIQInstalledApps.GetInstalledAppsResponse.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDIConnectIQInstalledAppsExtension.connectIqInstalledAppsService,
                    GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder()
                        .setGetInstalledAppsResponse(
                            lowestMessage as GDIConnectIQInstalledApps.GetInstalledAppsResponse.Builder
                        )
                        .build()
                ).build()
            }

            GDIConnectIQInstalledApps.DeleteAppRequest.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDIConnectIQInstalledAppsExtension.connectIqInstalledAppsService,
                    GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder()
                        .setDeleteAppRequest(
                            lowestMessage as GDIConnectIQInstalledApps.DeleteAppRequest.Builder
                        )
                        .build()
                ).build()
            }

            GDIConnectIQInstalledApps.DeleteAppResponse.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDIConnectIQInstalledAppsExtension.connectIqInstalledAppsService,
                    GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder()
                        .setDeleteAppResponse(
                            lowestMessage as GDIConnectIQInstalledApps.DeleteAppResponse.Builder
                        )
                        .build()
                ).build()
            }

            // The builder type is UpdateInstalledAppsRequest while the wrapper setter is
            // setUpdateInstalledAppRequest; extractMessage reads the same field back through
            // hasUpdateInstalledAppRequest.
            GDIConnectIQInstalledApps.UpdateInstalledAppsRequest.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDIConnectIQInstalledAppsExtension.connectIqInstalledAppsService,
                    GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder()
                        .setUpdateInstalledAppRequest(
                            lowestMessage as GDIConnectIQInstalledApps.UpdateInstalledAppsRequest.Builder
                        )
                        .build()
                ).build()
            }

            GDIConnectIQInstalledApps.UpdateInstalledAppsResponse.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDIConnectIQInstalledAppsExtension.connectIqInstalledAppsService,
                    GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder()
                        .setUpdateInstalledAppResponse(
                            lowestMessage as GDIConnectIQInstalledApps.UpdateInstalledAppsResponse.Builder
                        )
                        .build()
                ).build()
            }



        // Only CompositionRequest and SettingsChangeRequest builders are wrapped for the realtime
        // settings service. A CompositionResponse or SettingsChangeResponse builder matches no
        // branch, so toSmart returns null for it, even though extractMessage can read both out of
        // a received Smart.
        GDIRealtimeSettingsProto.CompositionRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIRealtimeSettingsExtension.realtimeSettingsService,
                GDIRealtimeSettingsProto.RealtimeSettingsService.newBuilder()
                    .setCompositionRequest(
                        lowestMessage as GDIRealtimeSettingsProto.CompositionRequest.Builder
                    )
                    .build()
            ).build()
        }

        // SettingsChangeRequest uses the same realtimeSettingsService extension as
        // CompositionRequest; the two differ only in which RealtimeSettingsService field is set.
        GDIRealtimeSettingsProto.SettingsChangeRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIRealtimeSettingsExtension.realtimeSettingsService,
                GDIRealtimeSettingsProto.RealtimeSettingsService.newBuilder()
                    .setSettingsChangeRequest(
                        lowestMessage as GDIRealtimeSettingsProto.SettingsChangeRequest.Builder
                    )
                    .build()
            ).build()
        }

        // The file transfer notification is stored through the field named hsaFileXferNtfctn, the
        // same field extractMessage checks with hasHsaFileXferNtfctn. classify maps the extracted
        // message to FILE_TRANSFER_NOTIFICATION.
        GDIHSAData.HSAFileXferNotification.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIHSADataExtension.hsaDataService,
                GDIHSAData.HSADataService.newBuilder()
                    .setHsaFileXferNtfctn(
                        lowestMessage as GDIHSAData.HSAFileXferNotification.Builder
                    )
                    .build()
            ).build()
        }

        // HSAFileXferRequest shares the HSA wrapper with the notification above, but classify has
        // no key for it, so after extraction it reports UNKNOWN.
        GDIHSAData.HSAFileXferRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIHSADataExtension.hsaDataService,
                GDIHSAData.HSADataService.newBuilder()
                    .setHsaFileXferRequest(
                        lowestMessage as GDIHSAData.HSAFileXferRequest.Builder
                    )
                    .build()
            ).build()
        }

        GDIHSAData.HSAFeaturesRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIHSADataExtension.hsaDataService,
                GDIHSAData.HSADataService.newBuilder()
                    .setHsaFeaturesRequest(
                        lowestMessage as GDIHSAData.HSAFeaturesRequest.Builder
                    )
                    .build()
            ).build()
        }

        GDIHSAData.HSAFeaturesResponse.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIHSADataExtension.hsaDataService,
                GDIHSAData.HSADataService.newBuilder()
                    .setHsaFeaturesResponse(
                        lowestMessage as GDIHSAData.HSAFeaturesResponse.Builder
                    )
                    .build()
            ).build()
        }

        GDIHSAData.HSAGenericRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIHSADataExtension.hsaDataService,
                GDIHSAData.HSADataService.newBuilder()
                    .setHsaGenericRequest(
                        lowestMessage as GDIHSAData.HSAGenericRequest.Builder
                    )
                    .build()
            ).build()
        }

        GDIHSAData.HSAGenericResponse.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIHSADataExtension.hsaDataService,
                GDIHSAData.HSADataService.newBuilder()
                    .setHsaGenericResponse(
                        lowestMessage as GDIHSAData.HSAGenericResponse.Builder
                    )
                    .build()
            ).build()
        }

        // Every HSA branch has one shape: a fresh HSADataService builder gets exactly one field
        // set from the caller's builder and is attached under hsaDataService.
        GDIHSAData.HSAFitFileCompressionRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIHSADataExtension.hsaDataService,
                GDIHSAData.HSADataService.newBuilder()
                    .setHsaFitFileCompressionRequest(
                        lowestMessage as GDIHSAData.HSAFitFileCompressionRequest.Builder
                    )
                    .build()
            ).build()
        }

        GDIHSAData.HSAFitFileCompressionResponse.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIHSADataExtension.hsaDataService,
                GDIHSAData.HSADataService.newBuilder()
                    .setHsaFitFileCompressionResponse(
                        lowestMessage as GDIHSAData.HSAFitFileCompressionResponse.Builder
                    )
                    .build()
            ).build()
        }

        // The fit log capability and config pairs follow the same request-then-response layout as
        // the rest of the HSA branches.
        GDIHSAData.HSAFitLogCapabilitiesRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIHSADataExtension.hsaDataService,
                GDIHSAData.HSADataService.newBuilder()
                    .setHsaFitLogCapabilitiesRequest(
                        lowestMessage as GDIHSAData.HSAFitLogCapabilitiesRequest.Builder
                    )
                    .build()
            ).build()
        }

        GDIHSAData.HSAFitLogCapabilitiesResponse.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIHSADataExtension.hsaDataService,
                GDIHSAData.HSADataService.newBuilder()
                    .setHsaFitLogCapabilitiesResponse(
                        lowestMessage as GDIHSAData.HSAFitLogCapabilitiesResponse.Builder
                    )
                    .build()
            ).build()
        }

        GDIHSAData.HSAFitLogConfigRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIHSADataExtension.hsaDataService,
                GDIHSAData.HSADataService.newBuilder()
                    .setHsaFitLogConfigRequest(
                        lowestMessage as GDIHSAData.HSAFitLogConfigRequest.Builder
                    )
                    .build()
            ).build()
        }

        GDIHSAData.HSAFitLogConfigResponse.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIHSADataExtension.hsaDataService,
                GDIHSAData.HSADataService.newBuilder()
                    .setHsaFitLogConfigResponse(
                        lowestMessage as GDIHSAData.HSAFitLogConfigResponse.Builder
                    )
                    .build()
            ).build()
        }

        // Cut wellness files messages are wrapped in GDIGarminConnect.Service and attached under
        // the garminConnectService extension.
        GDIGarminConnect.CutWellnessFilesRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIGarminConnectExtension.garminConnectService,
                GDIGarminConnect.Service.newBuilder()
                    .setCutWellnessFilesRequest(
                        lowestMessage as GDIGarminConnect.CutWellnessFilesRequest.Builder
                    )
                    .build()
            ).build()
        }

        // The response pairs with the request above in the same Service wrapper. extractMessage
        // checks for the request first.
        GDIGarminConnect.CutWellnessFilesResponse.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIGarminConnectExtension.garminConnectService,
                GDIGarminConnect.Service.newBuilder()
                    .setCutWellnessFilesResponse(
                        lowestMessage as GDIGarminConnect.CutWellnessFilesResponse.Builder
                    )
                    .build()
            ).build()
        }

        // The seven data transfer messages share the dataTransferService extension. Of these,
        // DataDownloadRequest, DataUploadRequest and DataUploadCanceledNotification are the ones
        // classify recognizes after extraction.
        GDIDataTransferProto.DataDownloadRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIDataTransferExtension.dataTransferService,
                GDIDataTransferProto.DataTransferService.newBuilder()
                    .setDataDownloadRequest(
                        lowestMessage as GDIDataTransferProto.DataDownloadRequest.Builder
                    )
                    .build()
            ).build()
        }

        GDIDataTransferProto.DataDownloadResponse.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIDataTransferExtension.dataTransferService,
                GDIDataTransferProto.DataTransferService.newBuilder()
                    .setDataDownloadResponse(
                        lowestMessage as GDIDataTransferProto.DataDownloadResponse.Builder
                    )
                    .build()
            ).build()
        }

        // This notification is wrapped like the others, but classify reports it as CANCEL_REQUEST.
        GDIDataTransferProto.DataUploadCanceledNotification.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIDataTransferExtension.dataTransferService,
                GDIDataTransferProto.DataTransferService.newBuilder()
                    .setDataUploadCanceledNotification(
                        lowestMessage as GDIDataTransferProto.DataUploadCanceledNotification.Builder
                    )
                    .build()
            ).build()
        }

        GDIDataTransferProto.DataUploadRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIDataTransferExtension.dataTransferService,
                GDIDataTransferProto.DataTransferService.newBuilder()
                    .setDataUploadRequest(
                        lowestMessage as GDIDataTransferProto.DataUploadRequest.Builder
                    )
                    .build()
            ).build()
        }

        // DataUploadResponse is wrapped and extracted like the request, but classify gives it
        // UNKNOWN.
        GDIDataTransferProto.DataUploadResponse.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIDataTransferExtension.dataTransferService,
                GDIDataTransferProto.DataTransferService.newBuilder()
                    .setDataUploadResponse(
                        lowestMessage as GDIDataTransferProto.DataUploadResponse.Builder
                    )
                    .build()
            ).build()
        }

        GDIDataTransferProto.InitiateDataUploadRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIDataTransferExtension.dataTransferService,
                GDIDataTransferProto.DataTransferService.newBuilder()
                    .setInitiateDataUploadRequest(
                        lowestMessage as GDIDataTransferProto.InitiateDataUploadRequest.Builder
                    )
                    .build()
            ).build()
        }

        // extractMessage checks both initiate upload messages last, after the download, cancel and
        // upload fields.
        GDIDataTransferProto.InitiateDataUploadResponse.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDIDataTransferExtension.dataTransferService,
                GDIDataTransferProto.DataTransferService.newBuilder()
                    .setInitiateDataUploadResponse(
                        lowestMessage as GDIDataTransferProto.InitiateDataUploadResponse.Builder
                    )
                    .build()
            ).build()
        }

        GDICore.SyncRequest.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDICoreExtension.coreService,
                GDICore.CoreService.newBuilder()
                    .setSyncRequest(
                        lowestMessage as GDICore.SyncRequest.Builder
                    )
                    .build()
            ).build()
        }

        GDICore.SyncResponse.newBuilder().javaClass -> {
            GDISmartProto.Smart.newBuilder().setExtension(
                GDICoreExtension.coreService,
                GDICore.CoreService.newBuilder()
                    .setSyncResponse(
                        lowestMessage as GDICore.SyncResponse.Builder
                    )
                    .build()
            ).build()
        }

            // The setters are named setSupportedFeatureListRequest and
            // setSupportedFeatureListResponse, while the builder types are spelled
            // SupportedFeaturesList. The fields read back through supportedFeatureListRequest and
            // supportedFeatureListResponse.
            GDISimpleSetup.SupportedFeaturesListRequest.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDISimpleSetupExtension.simpleSetupService,
                    GDISimpleSetup.SimpleSetupService.newBuilder()
                        .setSupportedFeatureListRequest(
                            lowestMessage as GDISimpleSetup.SupportedFeaturesListRequest.Builder
                        )
                        .build()
                ).build()
            }

            GDISimpleSetup.SupportedFeaturesListResponse.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDISimpleSetupExtension.simpleSetupService,
                    GDISimpleSetup.SimpleSetupService.newBuilder()
                        .setSupportedFeatureListResponse(
                            lowestMessage as GDISimpleSetup.SupportedFeaturesListResponse.Builder
                        )
                        .build()
                ).build()
            }

            GDISimpleSetup.AlternateModeRequest.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDISimpleSetupExtension.simpleSetupService,
                    GDISimpleSetup.SimpleSetupService.newBuilder()
                        .setAlternateModeRequest(
                            lowestMessage as GDISimpleSetup.AlternateModeRequest.Builder
                        )
                        .build()
                ).build()
            }

            // This is the last branch before the else arm, so it is reached only after every
            // earlier key has been built and compared.
            GDISimpleSetup.AlternateModeResponse.newBuilder().javaClass -> {
                GDISmartProto.Smart.newBuilder().setExtension(
                    GDISimpleSetupExtension.simpleSetupService,
                    GDISimpleSetup.SimpleSetupService.newBuilder()
                        .setAlternateModeResponse(
                            lowestMessage as GDISimpleSetup.AlternateModeResponse.Builder
                        )
                        .build()
                ).build()
            }

        else -> null
    }
    }

    /**
     * Extracts the actual message from a SMART wrapper.
     */
    fun extractMessage(smart: GDISmartProto.Smart?): MessageLite? {
        // Service extensions are tested in a fixed order: core, realtime settings, device status,
        // ConnectIQ installed apps, HSA data, data transfer, simple setup, Garmin Connect. Because
        // the chain is else-if, only the first extension found is inspected. If that wrapper has
        // none of the listed fields set, control drops to the final return null without trying
        // later extensions. A null smart makes every safe-call comparison false, which also ends
        // at null.
        if (smart?.hasExtension(GDICoreExtension.coreService) == true) {
            // getExtension is read only after hasExtension returned true, so this is the wrapper
            // actually carried rather than a default instance.
            val coreService = smart.getExtension(GDICoreExtension.coreService)
            // The response is tested before the request, so if both fields were set the response
            // would be returned.
            if (coreService.hasSyncResponse()) {
                return coreService.syncResponse
            } else if (coreService.hasSyncRequest()) {
                return coreService.syncRequest
            }
        } else if (smart?.hasExtension(GDIRealtimeSettingsExtension.realtimeSettingsService) == true) {
            // Unlike toSmart, this branch also returns the two response types, so realtime
            // settings responses can be received even though toSmart does not wrap them.
            val realtimeSettingsService = smart.getExtension(GDIRealtimeSettingsExtension.realtimeSettingsService)
            if (realtimeSettingsService.hasCompositionRequest()) {
                return realtimeSettingsService.compositionRequest
            } else if (realtimeSettingsService.hasCompositionResponse()) {
                return realtimeSettingsService.compositionResponse
            } else if (realtimeSettingsService.hasSettingsChangeRequest()) {
                return realtimeSettingsService.settingsChangeRequest
            } else if (realtimeSettingsService.hasSettingsChangeResponse()) {
                return realtimeSettingsService.settingsChangeResponse
            }
        }
        else if (smart?.hasExtension(GDIDeviceStatusExtension.deviceStatusService) == true) {
            val deviceStatusService =
                smart.getExtension(GDIDeviceStatusExtension.deviceStatusService)
            // The changed notification is checked ahead of the request and response; the first
            // field found set decides the result.
            if (deviceStatusService.hasRemoteDeviceBatteryStatusChangedNotification()) {
                return deviceStatusService.remoteDeviceBatteryStatusChangedNotification
            } else if (deviceStatusService.hasRemoteDeviceBatteryStatusRequest()) {
                return deviceStatusService.remoteDeviceBatteryStatusRequest
            } else if (deviceStatusService.hasRemoteDeviceBatteryStatusResponse()) {
                return deviceStatusService.remoteDeviceBatteryStatusResponse
            }

        }
        else if (smart?.hasExtension(GDIConnectIQInstalledAppsExtension.connectIqInstalledAppsService) == true) {
            // Fields are probed as launch, get installed apps, update, then delete, which differs
            // from the branch order in toSmart. The order only matters if more than one field is
            // set on the wrapper.
            val connectIQInstalledAppsService =
                smart.getExtension(GDIConnectIQInstalledAppsExtension.connectIqInstalledAppsService)
            if (connectIQInstalledAppsService.hasLaunchAppRequest()) {
                return connectIQInstalledAppsService.launchAppRequest
            } else if (connectIQInstalledAppsService.hasLaunchAppResponse()) {
                return connectIQInstalledAppsService.launchAppResponse
            } else if (connectIQInstalledAppsService.hasGetInstalledAppsRequest()) {
                return connectIQInstalledAppsService.getInstalledAppsRequest
            } else if (connectIQInstalledAppsService.hasGetInstalledAppsResponse()) {
                return connectIQInstalledAppsService.getInstalledAppsResponse
            } else if (connectIQInstalledAppsService.hasUpdateInstalledAppRequest()) {
                return connectIQInstalledAppsService.updateInstalledAppRequest
            } else if (connectIQInstalledAppsService.hasUpdateInstalledAppResponse()) {
                return connectIQInstalledAppsService.updateInstalledAppResponse
            } else if (connectIQInstalledAppsService.hasDeleteAppRequest()) {
                return connectIQInstalledAppsService.deleteAppRequest
            } else if (connectIQInstalledAppsService.hasDeleteAppResponse()) {
                return connectIQInstalledAppsService.deleteAppResponse
            }
        }
        else if (smart?.hasExtension(GDIHSADataExtension.hsaDataService) == true) {
            // Twelve HSA fields are probed in this order. An HSA wrapper carrying a field not in
            // this list ends at the final return null.
            val hsaDataService = smart.getExtension(GDIHSADataExtension.hsaDataService)
            if (hsaDataService.hasHsaFeaturesRequest()) {
                return hsaDataService.hsaFeaturesRequest
            } else if (hsaDataService.hasHsaFeaturesResponse()) {
                return hsaDataService.hsaFeaturesResponse
            } else if (hsaDataService.hasHsaFileXferNtfctn()) {
                return hsaDataService.hsaFileXferNtfctn
            } else if (hsaDataService.hasHsaFileXferRequest()) {
                return hsaDataService.hsaFileXferRequest
            } else if (hsaDataService.hasHsaFitLogCapabilitiesRequest()) {
                return hsaDataService.hsaFitLogCapabilitiesRequest
            } else if (hsaDataService.hasHsaFitLogCapabilitiesResponse()) {
                return hsaDataService.hsaFitLogCapabilitiesResponse
            } else if (hsaDataService.hasHsaFitLogConfigRequest()) {
                return hsaDataService.hsaFitLogConfigRequest
            } else if (hsaDataService.hasHsaFitLogConfigResponse()) {
                return hsaDataService.hsaFitLogConfigResponse
            } else if (hsaDataService.hasHsaFitFileCompressionRequest()) {
                return hsaDataService.hsaFitFileCompressionRequest
            } else if (hsaDataService.hasHsaFitFileCompressionResponse()) {
                return hsaDataService.hsaFitFileCompressionResponse
            } else if (hsaDataService.hasHsaGenericRequest()) {
                return hsaDataService.hsaGenericRequest
            } else if (hsaDataService.hasHsaGenericResponse()) {
                return hsaDataService.hsaGenericResponse
            }
        }
        else if (smart?.hasExtension(GDIDataTransferExtension.dataTransferService) == true) {
            // Example: a Smart whose dataTransferService carries only dataUploadRequest fails the
            // download request, download response and cancel checks, then returns the
            // DataUploadRequest at the fourth test.
            val dataTransferService = smart.getExtension(GDIDataTransferExtension.dataTransferService)
            if (dataTransferService.hasDataDownloadRequest()) {
                return dataTransferService.dataDownloadRequest
            } else if (dataTransferService.hasDataDownloadResponse()) {
                return dataTransferService.dataDownloadResponse
            } else if (dataTransferService.hasDataUploadCanceledNotification()) {
                return dataTransferService.dataUploadCanceledNotification
            } else if (dataTransferService.hasDataUploadRequest()) {
                return dataTransferService.dataUploadRequest
            } else if (dataTransferService.hasDataUploadResponse()) {
                return dataTransferService.dataUploadResponse
            } else if (dataTransferService.hasInitiateDataUploadRequest()) {
                return dataTransferService.initiateDataUploadRequest
            } else if (dataTransferService.hasInitiateDataUploadResponse()) {
                return dataTransferService.initiateDataUploadResponse
            }
        }
        else if (smart?.hasExtension(GDISimpleSetupExtension.simpleSetupService) == true) {
            // Here the alternate mode fields are tested before the supported feature list fields.
            val simpleSetupService = smart.getExtension(GDISimpleSetupExtension.simpleSetupService)
            if (simpleSetupService.hasAlternateModeRequest()) {
                return simpleSetupService.alternateModeRequest
            } else if (simpleSetupService.hasAlternateModeResponse()) {
                return simpleSetupService.alternateModeResponse
            } else if (simpleSetupService.hasSupportedFeatureListRequest()) {
                return simpleSetupService.supportedFeatureListRequest
            } else if (simpleSetupService.hasSupportedFeatureListResponse()) {
                return simpleSetupService.supportedFeatureListResponse
            }
        }
        else if (smart?.hasExtension(GDIGarminConnectExtension.garminConnectService) == true) {
            // This is the last extension in the chain; it is consulted only when none of the seven
            // earlier extensions is present, and it exposes just the two cut wellness files
            // fields.
            val simpleSetupService = smart.getExtension(GDIGarminConnectExtension.garminConnectService)
            if (simpleSetupService.hasCutWellnessFilesRequest()) {
                return simpleSetupService.cutWellnessFilesRequest
            } else if (simpleSetupService.hasCutWellnessFilesResponse()) {
                return simpleSetupService.cutWellnessFilesResponse
            }
        }
        // Reached for a null smart, for a Smart with none of the eight extensions, or for a
        // present extension whose wrapper has no recognized field set.
        return null
    }

    /**
     * These are the categories classify returns. Exactly four message types map to the first four
     * constants, and every other input, including null, becomes UNKNOWN.
     */
    enum class TransferType {
        FILE_TRANSFER_NOTIFICATION,
        UPLOAD_REQUEST,
        DOWNLOAD_REQUEST,
        /**
         * Produced for DataUploadCanceledNotification.
         */
        CANCEL_REQUEST,
        UNKNOWN
    }

    /**
     * Classifies a protocol buffer message based on its type.
     *
     * @param lite The message to classify
     * @return The transfer type of the message, or UNKNOWN if it matches none
     */
    fun classify(lite: MessageLite?): TransferType {
        // A null message gives a null class, which equals none of the keys below and so lands on
        // UNKNOWN.
        val kClass = lite?.javaClass
        // Keys are message classes taken from default instances, not builder classes, so this
        // expects a built message such as extractMessage returns. Passing one of the builders that
        // toSmart accepts yields UNKNOWN.
        return when (kClass) {
            // HSA file transfer notifications are the only HSA type recognized; other HSA
            // messages, such as HSAFileXferRequest, come out UNKNOWN.
            GDIHSAData.HSAFileXferNotification.getDefaultInstance().javaClass ->
                TransferType.FILE_TRANSFER_NOTIFICATION

            // Data transfer responses are not classified: DataUploadResponse, DataDownloadResponse
            // and the InitiateDataUpload pair all fall to UNKNOWN.
            GDIDataTransferProto.DataUploadRequest.getDefaultInstance().javaClass ->
                TransferType.UPLOAD_REQUEST

            GDIDataTransferProto.DataDownloadRequest.getDefaultInstance().javaClass ->
                TransferType.DOWNLOAD_REQUEST

            GDIDataTransferProto.DataUploadCanceledNotification.getDefaultInstance().javaClass ->
                TransferType.CANCEL_REQUEST

            else -> TransferType.UNKNOWN
        }
    }

    /**
     * Registers all GDI extensions with the provided extension registry.
     * This ensures that protocol buffer extensions are properly handled when
     * parsing binary messages.
     *
     * @param extensionRegistry The registry to add extensions to
     */
    fun registerExtensions(extensionRegistry: ExtensionRegistryLite) {
        // Adds the eight service extensions, the same set toSmart writes and extractMessage reads.
        // The registry must be handed to the Smart parser. A Smart parsed without these entries
        // keeps the service payloads as unknown fields, so hasExtension reports false for all of
        // them and extractMessage returns null.
        extensionRegistry.add(
            GDICoreExtension.coreService
        )
        extensionRegistry.add(
            GDISimpleSetupExtension.simpleSetupService
        )
        extensionRegistry.add(
            GDIDataTransferExtension.dataTransferService
        )
        extensionRegistry.add(
            GDIHSADataExtension.hsaDataService
        )
        extensionRegistry.add(
            GDIConnectIQInstalledAppsExtension.connectIqInstalledAppsService
        )
        extensionRegistry.add(
            GDIDeviceStatusExtension.deviceStatusService
        )
        extensionRegistry.add(
            GDIRealtimeSettingsExtension.realtimeSettingsService
        )
        // Registration order has no effect on lookup, because each entry is keyed by its extended
        // type and field number.
        extensionRegistry.add(
            GDIGarminConnectExtension.garminConnectService
        )
    }
}
