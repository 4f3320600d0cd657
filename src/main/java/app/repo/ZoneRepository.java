/*
 * Provides zone data. Out-of-service reports, delivery zones and zone lookup by coordinates go to
 * the injected ZoneRemoteRepository through the inherited mappers, while micro zones are parsed
 * from a bundled raw resource instead.
 */
package app.repo;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.core.ListResponseTransformer;
import app.core.result.Resource;
import app.models.EmptyBusinessModel;
import app.models.zone.AddOutOfServiceAreaRequestEvent;
import app.models.zone.DeliveryZoneBM;
import app.models.zone.MicroZonesBM;
import app.models.zone.ZoneIdBM;
import app.remote.ZoneRemoteRepository;
import app.repo.local.RawResourceLoader;

import java.util.List;
import com.mena.customer.R;

public class ZoneRepository implements ListResponseTransformer {
    private final ZoneRemoteRepository remote;

    public ZoneRepository(ZoneRemoteRepository remote) {
        this.remote = remote;
    }

    public LiveData<Resource<EmptyBusinessModel>> addOutOfServiceArea(@NonNull AddOutOfServiceAreaRequestEvent request) {
        return mapLiveModel(remote.addOutOfServiceArea(request));
    }

    public LiveData<Resource<List<DeliveryZoneBM>>> getDeliveryZones() {
        // Mapped with mapLiveModelList, so the value holds a List of DeliveryZoneBM.
        return mapLiveModelList(remote.getDeliveryZones());
    }

    // Micro zones come from a bundled raw resource, not from the remote.
    public LiveData<Resource<MicroZonesBM>> getMicroZones(Resources resources) {
        int resId  = R.raw.microzones;
        RawResourceLoader loader = new RawResourceLoader(resources, resId);
        // The resource is read and parsed on the calling thread at every call, with no caching,
        // before any LiveData exists.
        final MicroZonesBM microZones = loader.load(MicroZonesBM.class);

        // LiveData is abstract, so an empty anonymous subclass is created. Its constructor seeds
        // the value, so observers receive the success result at once.
        LiveData<Resource<MicroZonesBM>> liveData = new LiveData<Resource<MicroZonesBM>>(Resource.success(microZones)) {};
        return liveData;
    }

    public LiveData<Resource<ZoneIdBM>> getZoneId(Double latitude, Double longitude) {
        return mapLiveModel(remote.getZoneId(latitude, longitude));
    }
}
