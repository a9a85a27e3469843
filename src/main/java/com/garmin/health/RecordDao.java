/*
 * Suspending data-access operations for DeviceXmlDto records: insert, update, delete by id, and
 * lookup of one record or all of them. Each method takes a Continuation, and its result comes back
 * through that continuation or as the returned Object.
 */
package com.garmin.health;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RecordDao {

    Object insert(DeviceXmlDto deviceXmlDto, Continuation<? super Unit> continuation);

    Object update(DeviceXmlDto deviceXmlDto, Continuation<? super Unit> continuation);

    Object deleteById(long id, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<DeviceXmlDto>> continuation);

    Object getById(long id, Continuation<? super DeviceXmlDto> continuation);

}
