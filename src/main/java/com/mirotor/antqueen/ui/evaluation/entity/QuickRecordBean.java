/*
 * Holds the result of a quick evaluation record as a tree of mutable beans. The top level has an
 * int code, a message and one DataBean. DataBean carries vehicle and location strings plus an
 * EvalPricesBean, which groups three condition tiers of eight prices each. Nothing is computed:
 * every getter returns the stored field as is, and every setter overwrites it. Readers walk the
 * tree top down, for example getData().getEval_prices().getGood().getDealer_price(), and need a
 * null check at each level because every nested object starts null.
 */
package com.mirotor.antqueen.ui.evaluation.entity;

public class QuickRecordBean {

	/**
	 * Starts at 0 as a primitive int, so a bean whose code was never set cannot be told apart from
	 * one set to 0.
	 */
	private int code;
	private String msg;
	/**
	 * Null until setData runs; getData hands back this same object, so changes made through it
	 * show up in this bean too.
	 */
	private DataBean data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * Static nested, so it can be built without a QuickRecordBean and attached later through
	 * setData; all fifteen fields are references that start null.
	 */
	public static class DataBean {

		/**
		 * Kept as text, unlike the int code of the outer bean, so any numeric comparison on it
		 * needs parsing by the reader first.
		 */
		private String status;
		private String default_car_condition;
		/**
		 * The only non-String field of DataBean and the single link from the vehicle data down to
		 * the three price tiers.
		 */
		private EvalPricesBean eval_prices;
		private String discharge_standard;
		/**
		 * Stored as a String while the tier prices below are doubles, so combining this value with
		 * them needs a conversion first.
		 */
		private String model_price;
		private String model_id;
		private String buy_car_date;
		/**
		 * Text rather than a number, so a value such as 12.5 stays exactly as written and must be
		 * parsed before any arithmetic.
		 */
		private String mileage;
		private String city_id;
		private String model_name;
		private String city_name;
		private String series_name;
		private String brand_name;
		private String img_url;
		private String token;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getDefault_car_condition() {
			return default_car_condition;
		}

		public void setDefault_car_condition(String default_car_condition) {
			this.default_car_condition = default_car_condition;
		}

		public EvalPricesBean getEval_prices() {
			return eval_prices;
		}

		public void setEval_prices(EvalPricesBean eval_prices) {
			this.eval_prices = eval_prices;
		}

		public String getDischarge_standard() {
			return discharge_standard;
		}

		public void setDischarge_standard(String discharge_standard) {
			this.discharge_standard = discharge_standard;
		}

		public String getModel_price() {
			return model_price;
		}

		public void setModel_price(String model_price) {
			this.model_price = model_price;
		}

		public String getModel_id() {
			return model_id;
		}

		public void setModel_id(String model_id) {
			this.model_id = model_id;
		}

		public String getBuy_car_date() {
			return buy_car_date;
		}

		public void setBuy_car_date(String buy_car_date) {
			this.buy_car_date = buy_car_date;
		}

		public String getMileage() {
			return mileage;
		}

		public void setMileage(String mileage) {
			this.mileage = mileage;
		}

		public String getCity_id() {
			return city_id;
		}

		public void setCity_id(String city_id) {
			this.city_id = city_id;
		}

		public String getModel_name() {
			return model_name;
		}

		public void setModel_name(String model_name) {
			this.model_name = model_name;
		}

		public String getCity_name() {
			return city_name;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}

		public String getSeries_name() {
			return series_name;
		}

		public void setSeries_name(String series_name) {
			this.series_name = series_name;
		}

		public String getBrand_name() {
			return brand_name;
		}

		public void setBrand_name(String brand_name) {
			this.brand_name = brand_name;
		}

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}

		/**
		 * Groups three separate tier beans; each may be set or left null on its own, so the
		 * presence of one tier says nothing about the others.
		 */
		public static class EvalPricesBean {

			private ExcellentBean excellent;
			private GoodBean good;
			private NormalBean normal;

			public ExcellentBean getExcellent() {
				return excellent;
			}

			public void setExcellent(ExcellentBean excellent) {
				this.excellent = excellent;
			}

			public GoodBean getGood() {
				return good;
			}

			public void setGood(GoodBean good) {
				this.good = good;
			}

			public NormalBean getNormal() {
				return normal;
			}

			public void setNormal(NormalBean normal) {
				this.normal = normal;
			}

			/**
			 * Has the same eight fields as GoodBean and NormalBean but is a separate type, so an
			 * instance of one cannot be passed where another is expected; moving values between
			 * tiers means copying each field.
			 */
			public static class ExcellentBean {

				private String condition;
				/**
				 * The seven prices are primitive doubles that start at 0.0, so an unset price
				 * reads the same as a price of zero.
				 */
				private double dealer_price;
				private double dealer_high_sold_price;
				private double dealer_low_sold_price;
				private double dealer_buy_price;
				private double dealer_low_buy_price;
				private double individual_price;
				private double individual_low_sold_price;

				public String getCondition() {
					return condition;
				}

				public void setCondition(String condition) {
					this.condition = condition;
				}

				/**
				 * Getters and setters here follow a different order from the field list, but each
				 * pair still reads and writes only its own field.
				 */
				public double getDealer_low_buy_price() {
					return dealer_low_buy_price;
				}

				public void setDealer_low_buy_price(double dealer_low_buy_price) {
					this.dealer_low_buy_price = dealer_low_buy_price;
				}

				public double getDealer_buy_price() {
					return dealer_buy_price;
				}

				public void setDealer_buy_price(double dealer_buy_price) {
					this.dealer_buy_price = dealer_buy_price;
				}

				public double getIndividual_low_sold_price() {
					return individual_low_sold_price;
				}

				public void setIndividual_low_sold_price(double individual_low_sold_price) {
					this.individual_low_sold_price = individual_low_sold_price;
				}

				public double getIndividual_price() {
					return individual_price;
				}

				public void setIndividual_price(double individual_price) {
					this.individual_price = individual_price;
				}

				public double getDealer_low_sold_price() {
					return dealer_low_sold_price;
				}

				public void setDealer_low_sold_price(double dealer_low_sold_price) {
					this.dealer_low_sold_price = dealer_low_sold_price;
				}

				public double getDealer_price() {
					return dealer_price;
				}

				public void setDealer_price(double dealer_price) {
					this.dealer_price = dealer_price;
				}

				public double getDealer_high_sold_price() {
					return dealer_high_sold_price;
				}

				public void setDealer_high_sold_price(double dealer_high_sold_price) {
					this.dealer_high_sold_price = dealer_high_sold_price;
				}
			}

			/**
			 * Holds the middle tier, reached through getGood(); it is field for field the same as
			 * ExcellentBean, so a field added to one tier has to be added to the other two by hand
			 * to keep them matching.
			 */
			public static class GoodBean {

				private String condition;
				private double dealer_price;
				private double dealer_high_sold_price;
				private double dealer_low_sold_price;
				private double dealer_buy_price;
				private double dealer_low_buy_price;
				/**
				 * Doubles cannot hold every decimal exactly: 0.1 + 0.2 gives 0.30000000000000004,
				 * so sums of these prices should be compared with a tolerance rather than with
				 * equality.
				 */
				private double individual_price;
				private double individual_low_sold_price;

				public String getCondition() {
					return condition;
				}

				public void setCondition(String condition) {
					this.condition = condition;
				}

				public double getDealer_low_buy_price() {
					return dealer_low_buy_price;
				}

				public void setDealer_low_buy_price(double dealer_low_buy_price) {
					this.dealer_low_buy_price = dealer_low_buy_price;
				}

				public double getDealer_buy_price() {
					return dealer_buy_price;
				}

				public void setDealer_buy_price(double dealer_buy_price) {
					this.dealer_buy_price = dealer_buy_price;
				}

				public double getIndividual_low_sold_price() {
					return individual_low_sold_price;
				}

				public void setIndividual_low_sold_price(double individual_low_sold_price) {
					this.individual_low_sold_price = individual_low_sold_price;
				}

				public double getIndividual_price() {
					return individual_price;
				}

				public void setIndividual_price(double individual_price) {
					this.individual_price = individual_price;
				}

				public double getDealer_low_sold_price() {
					return dealer_low_sold_price;
				}

				public void setDealer_low_sold_price(double dealer_low_sold_price) {
					this.dealer_low_sold_price = dealer_low_sold_price;
				}

				public double getDealer_price() {
					return dealer_price;
				}

				public void setDealer_price(double dealer_price) {
					this.dealer_price = dealer_price;
				}

				public double getDealer_high_sold_price() {
					return dealer_high_sold_price;
				}

				public void setDealer_high_sold_price(double dealer_high_sold_price) {
					this.dealer_high_sold_price = dealer_high_sold_price;
				}
			}

			/**
			 * Reached through getNormal(); nothing in these beans orders or compares the tiers, so
			 * any ranking of their prices is left to the code that reads them.
			 */
			public static class NormalBean {

				/**
				 * Each tier carries its own condition string, separate from default_car_condition
				 * in DataBean; nothing here links the two.
				 */
				private String condition;
				private double dealer_price;
				private double dealer_high_sold_price;
				private double dealer_low_sold_price;
				private double dealer_buy_price;
				private double dealer_low_buy_price;
				private double individual_price;
				private double individual_low_sold_price;

				public String getCondition() {
					return condition;
				}

				public void setCondition(String condition) {
					this.condition = condition;
				}

				public double getDealer_low_buy_price() {
					return dealer_low_buy_price;
				}

				public void setDealer_low_buy_price(double dealer_low_buy_price) {
					this.dealer_low_buy_price = dealer_low_buy_price;
				}

				public double getDealer_buy_price() {
					return dealer_buy_price;
				}

				public void setDealer_buy_price(double dealer_buy_price) {
					this.dealer_buy_price = dealer_buy_price;
				}

				public double getIndividual_low_sold_price() {
					return individual_low_sold_price;
				}

				public void setIndividual_low_sold_price(double individual_low_sold_price) {
					this.individual_low_sold_price = individual_low_sold_price;
				}

				public double getIndividual_price() {
					return individual_price;
				}

				public void setIndividual_price(double individual_price) {
					this.individual_price = individual_price;
				}

				public double getDealer_low_sold_price() {
					return dealer_low_sold_price;
				}

				public void setDealer_low_sold_price(double dealer_low_sold_price) {
					this.dealer_low_sold_price = dealer_low_sold_price;
				}

				public double getDealer_price() {
					return dealer_price;
				}

				public void setDealer_price(double dealer_price) {
					this.dealer_price = dealer_price;
				}

				public double getDealer_high_sold_price() {
					return dealer_high_sold_price;
				}

				/**
				 * Like every setter in this tree it assigns without validating, so negative or NaN
				 * values are stored as given.
				 */
				public void setDealer_high_sold_price(double dealer_high_sold_price) {
					this.dealer_high_sold_price = dealer_high_sold_price;
				}
			}
		}
	}
}
