package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.Address;
import com.midevio.worker.data.model.Country;
import com.midevio.worker.data.provider.network.common.dto.EAddress;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/AddressMapper;",
        "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class AddressMapper {
    public static final AddressMapper.Companion companion = new AddressMapper.Companion();
    
    public AddressMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final EAddress toDto(Address address) {
            String street = address.getStreet();
            String city = address.getCity();
            String zipCode = address.getZipCode();
            Country country = address.getCountry();
            int countryId = country != null ? country.getCode() : 0;
            // mask 8: the fourth argument keeps its default value
            return new EAddress(city, countryId, street, null, zipCode, 8, null);
        }
        
        public final Address toModel(EAddress eAddress) {
            String city = eAddress.getCity();
            int countryId = eAddress.getCountry();
            // mask 2: the second argument keeps its default value
            Country country = new Country(countryId, null, 2, null);
            String street = eAddress.getStreet();
            String zipCode = eAddress.getZipCode();
            return new Address(street, zipCode, city, country);
        }
    }
}
